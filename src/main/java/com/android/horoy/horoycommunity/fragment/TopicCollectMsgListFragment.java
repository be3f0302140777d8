/*
 * Shows a paged list of message-centre entries telling the user who collected their topics, for
 * the project that ProjectManager reports as selected. loadData fetches a page through HttpApi and
 * hands the results to BaseListFragment. convert renders each entry, building a clickable list of
 * collector names. Taps on an item or on its look-over-post child open the topic's detail unless
 * the topic is marked deleted. A TopicDeleteEvent on the main thread marks the matching loaded
 * item and refreshes the adapter.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.FriendInformationActivity;
import com.android.horoy.horoycommunity.event.TopicDeleteEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterModel;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.LikeCollectionModel;
import com.android.horoy.horoycommunity.model.UserBean;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.NoUnderLineClickSpan;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.view.ClickLinkMovementMethod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.community_message_details_adapter)
public class TopicCollectMsgListFragment extends BaseListFragment {

    /**
     * 按列表位置缓存已生成的收藏用户文本
     */
    private SparseArray<SpannableStringBuilder> spannableCache = new SparseArray<>(50);

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object model) {
        CommunityMessageCenterModel.CommunityMessageCenter centerModel = (CommunityMessageCenterModel.CommunityMessageCenter) model;

        openTopicDetail(adapter, view, centerModel);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object model) {
        CommunityMessageCenterModel.CommunityMessageCenter centerModel = (CommunityMessageCenterModel.CommunityMessageCenter) model;

        onLookOverPostClick(adapter, view, centerModel);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object model) {
        CommunityMessageCenterModel.CommunityMessageCenter centerModel = (CommunityMessageCenterModel.CommunityMessageCenter) model;

        bindCenterToHolder(helper, centerModel);
    }

    @Override
    protected void init() {
        super.init();

        titleView.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(final int page) {
        // The project lookup is asynchronous, so the page request is issued only from its
        // callback, once the selected project is known.
        ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(this) {
            @Override
            public void onProject(@Nullable HomeProject project) {
                if (project == null) {
                    // Without a selected project there is no code to request with, so the page is
                    // reported as a load error.
                    onLoadMoreError();
                    return;
                }
                HttpApi.getTopicReplyList(TopicCollectMsgListFragment.this, "03", page, pageSize, project.code,
                        new ToErrorCallback<CommunityMessageCenterResult>() {
                            @Override
                            public void onSuccess(@NonNull CommunityMessageCenterResult result) {
                                // A first-page load replaces the list, so the position-keyed name
                                // cache is cleared; later pages only append and keep it.
                                if (page == 1) {
                                    spannableCache.clear();
                                }
                                // A missing result body is passed on as null rather than an empty
                                // list, leaving BaseListFragment to handle it.
                                onDataLoaded(result.getResult() == null ? null : result.getResult().getResults());
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception e, int i) {
                                super.onError(call, e, i);
                                // The base callback handles the error first; onLoadMoreError then
                                // tells the list that the page failed.
                                onLoadMoreError();
                            }
                        });
            }
        });
    }

    /**
     * 打开贴子详情
     */
    protected void openTopicDetail(BaseQuickAdapter adapter, View view,
                                   @NonNull CommunityMessageCenterModel.CommunityMessageCenter center) {
        // A tap on an entry whose topic is marked deleted does nothing.
        if (center.isDeleted()) {
            return;
        }

        TopicDetailFragment.startAct(getActivity(), center.topicId);
    }

    /**
     * item 子view被点击的回调
     */
    protected void onLookOverPostClick(BaseQuickAdapter adapter, View view,
                                       @NonNull CommunityMessageCenterModel.CommunityMessageCenter center) {
        // Only the look-over-post child is handled; other child ids fall through to default and
        // are ignored.
        switch (view.getId()) {
            case R.id.details_look_over_post:
                if (center.isDeleted()) {
                    // 原帖已删除, 不生效
                    return;
                }
                TopicDetailFragment.startAct(getActivity(), center.topicId);
                break;
            default:
                break;
        }
    }

    /**
     * 设置内容到列表项中
     */
    protected void bindCenterToHolder(BaseViewHolder helper, CommunityMessageCenterModel.CommunityMessageCenter center) {
        // The child's label reflects the deletion state, and the child is registered as a child
        // click target.
        helper.setText(R.id.details_look_over_post, center.isDeleted() ? "原贴已删除" : "查看帖子");
        helper.addOnClickListener(R.id.details_look_over_post);
        helper.setText(R.id.like_collection_content, "我的帖子:" + center.topicContent);

        TextView likesTextView = (TextView) helper.getView(R.id.tv_title);
        if (center.getBelauds() != null && center.getBelauds().size() > 0) {
            // The cache is keyed by layout position, not by entry, so text built for a position is
            // reused on rebinds and its spans are made only once. It is valid only while positions
            // map to the same entries, which is why loadData clears it when page 1 reloads.
            SpannableStringBuilder spannableString = spannableCache.get(helper.getLayoutPosition());
            if (spannableString == null) {
                List<UserBean> likeCollectionModel = new ArrayList<>();
                for (LikeCollectionModel model : center.getBelauds()) {
                    // Each collector becomes a UserBean with an int id and a name, as
                    // buildLikersText expects.
                    likeCollectionModel.add(new UserBean(model.getUserId().intValue(), model.getUserName()));
                }
                spannableString = buildLikersText(likeCollectionModel);

                // 缓存生成的收藏用户文本
                spannableCache.put(helper.getLayoutPosition(), spannableString);
            }

            likesTextView.setText(spannableString);
            likesTextView.setMovementMethod(ClickLinkMovementMethod.getInstance());
        } else {
            // Clears the text so a recycled view does not keep a previous entry's names.
            likesTextView.setText("");
        }
    }

    /**
     * 构建收藏用户文本, 每个用户名可点击进入其资料页
     */
    private SpannableStringBuilder buildLikersText(@NonNull List<UserBean> users) {
        // Names are joined by 、 and followed by the count; for users A, B and C this yields A、B、C
        // 3人收藏了你的帖子, with each name clickable.
        SpannableStringBuilder ss = new SpannableStringBuilder();
        for (int i = 0; i < users.size(); i++) {
            final UserBean user = users.get(i);
            // Users with an empty name get no span and no separator, yet they are still counted in
            // the trailing total.
            if (!StringUtils.isEmpty(user.getUserName())) {
                SpannableString username = new SpannableString(user.getUserName());
                NoUnderLineClickSpan clickSpan = new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(getActivity(), FriendInformationActivity.class);
                        // The profile screen receives the id as a String extra under the key
                        // UserId.
                        intent.putExtra("UserId", user.getUserId() + "");
                        getActivity().startActivity(intent);
                    }
                };
                // The span covers the whole name and is exclusive at both ends, so text appended
                // next to it is not clickable.
                username.setSpan(clickSpan, 0, user.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.append(username);
                if (i != users.size() - 1) {
                    ss.append("、");
                }
            }
        }
        ss.append(" " + users.size() + "人收藏了你的帖子");
        return ss;
    }

    /**
     * 帖子被删除后, 将列表中第一个对应项标记为已删除并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TopicDeleteEvent event) {
        // Only the first item with a matching topic id is changed: its status is set to "00", the
        // whole adapter is redrawn, and the scan stops.
        try {
            if (items != null) {
                Iterator<CommunityMessageCenterModel.CommunityMessageCenter> iterator = items.iterator();
                while (iterator.hasNext()) {
                    CommunityMessageCenterModel.CommunityMessageCenter item = iterator.next();
                    if (item.getTopicId().equals(event.topicId)) {
                        item.status = "00";
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}

/*
 * Shows a paged list of notices that other users liked the current user's posts, for the selected
 * project. Each page is fetched with type code "02" through the topic reply list request, and the
 * rows go to the base list via onDataLoaded. Each row's clickable list of liker names is built
 * once and cached by layout position, and the cache is cleared whenever page 1 is loaded again.
 * Tapping "view post" opens the topic unless it is deleted. A TopicDeleteEvent sets the matching
 * row's status to "00" and redraws the list.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.community_message_details_adapter)
public class TopicPraiseListFragment extends BaseListFragment{

    /**
     * Built name spans keyed by adapter layout position, with an initial capacity of 50. A
     * position keeps its span until page 1 is reloaded, so row data at a position must not change
     * between refreshes.
     */
    private android.util.SparseArray<SpannableStringBuilder> spanCache = new android.util.SparseArray<>(50);

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view,@NonNull Object item) {
        handleChildClick(adapter, view,(CommunityMessageCenterModel.CommunityMessageCenter) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItemView(holder, (CommunityMessageCenterModel.CommunityMessageCenter) item);
    }

    @Override
    protected void init() {
        super.init();
        // The host screen supplies its own header, so the base fragment's title bar is hidden.
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(final int pageIndex) {
        // The project arrives asynchronously, so the request is only built inside the callback,
        // which is tied to this fragment.
        ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(this) {
                    @Override
                    public void onProject(@Nullable HomeProject project) {
                        // Without a project no request can be made, so the base list is told
                        // loading failed and stops waiting.
                        if (project == null) {
                            onLoadMoreError();
                            return;
                        }
                        // "02" selects the like notices; the reply list fragment calls the same
                        // API with "01".
                        HttpApi.getTopicReplyList(TopicPraiseListFragment.this, "02", pageIndex, pageSize, project.code, new ToErrorCallback<CommunityMessageCenterResult>() {
                            @Override
                            public void onSuccess(@NonNull CommunityMessageCenterResult result) {
                                // Page 1 means a fresh list, so spans cached for the old rows at
                                // the same positions must be dropped or they would show stale
                                // names.
                                if (pageIndex == 1){
                                    spanCache.clear();
                                }
                                // A missing result body is forwarded as null and left to
                                // onDataLoaded to handle.
                                onDataLoaded(result.getResult() == null ? null : result.getResult().getResults());
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                                // The base callback's own error handling runs first, then the list
                                // is told the page failed.
                                super.onError(call, e, id);
                                onLoadMoreError();
                            }
                        });
                    }
                });
    }

    // 处理子View点击
    protected void handleChildClick(BaseQuickAdapter adapter, View view,@NonNull CommunityMessageCenterModel.CommunityMessageCenter item) {
        switch (view.getId()) {
            case R.id.details_look_over_post: //查看帖子
                // Deleted posts cannot be opened, so the tap does nothing, which matches the
                // "原贴已删除" label shown in bindItemView.
                if (item.isDeleted()){
                    break;
                }
                TopicDetailFragment.startAct(getActivity(),item.topicId);
                break;

            default:
                break;
        }
    }

    // 绑定点赞列表的item的数据
    protected void bindItemView(BaseViewHolder holder, CommunityMessageCenterModel.CommunityMessageCenter item) {
        holder.setText(R.id.details_look_over_post,item.isDeleted()?"原贴已删除":"查看帖子");
        // Registering the child view is what routes its taps through onChildClicked to
        // handleChildClick.
        holder.addOnClickListener(R.id.details_look_over_post);
        //我的帖子
        holder.setText(R.id.like_collection_content, "我的帖子:"+ item.topicContent);

        //点赞名字
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (item.getBelauds() != null && item.getBelauds().size() > 0) {//点赞列表有数据
            // Rebinding a recycled row reuses the span built for that position and does not
            // rebuild the click spans.
            SpannableStringBuilder spannableStringBuilder = spanCache.get(holder.getLayoutPosition());
            if (spannableStringBuilder == null){
                List<UserBean> userBeanList = new ArrayList<>();
                for (LikeCollectionModel model : item.getBelauds()) {
                    // The like models are turned into UserBean so buildLikeSpannable only needs an
                    // id and a name.
                    userBeanList.add(new UserBean(model.getUserId(), model.getUserName()));
                }
                spannableStringBuilder = buildLikeSpannable(userBeanList);
                spanCache.put(holder.getLayoutPosition(), spannableStringBuilder);
            }
            tvTitle.setText(spannableStringBuilder);
            // Without a link movement method the ClickableSpan regions in the text would not
            // receive taps.
            tvTitle.setMovementMethod(ClickLinkMovementMethod.getInstance());
        } else {
            // Recycled views must be cleared, or a row with no likes would show the previous row's
            // names.
            tvTitle.setText("");
        }
    }

    // 点赞用户名可点击，点击进入用户资料页
    private SpannableStringBuilder buildLikeSpannable(@NonNull List<UserBean> user) {
        // Each non-empty name becomes a clickable span that opens that user's profile, with "、"
        // between entries and the total count appended. For example, users A, B and C give "A、B、C
        // 3人赞了你的帖子". Empty names are skipped but still counted, so [A, "", C] gives "A、C
        // 3人赞了你的帖子".
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < user.size(); i++) {
            final UserBean userBean = user.get(i);
            if (StringUtils.isEmpty(userBean.getUserName())) {
                continue;
            }
            SpannableString spannableStringUser = new SpannableString(userBean.getUserName());
            spannableStringUser.setSpan(new NoUnderLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(), FriendInformationActivity.class);
                    // The user id is passed as a string extra under the "UserId" key.
                    intent.putExtra("UserId",""+userBean.getUserId());
                    getActivity().startActivity(intent);
                }
            }, 0, userBean.getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannableStringUser);

            // The separator test uses the list index, so no "、" follows the last entry.
            if (i != user.size() - 1) {
                stringBuilder.append("、");
            }
        }
        stringBuilder.append(" " + user.size() + "人赞了你的帖子");
        return stringBuilder;
    }

    /**
     * Delivered on the main thread, because it changes adapter data and calls
     * notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TopicDeleteEvent event) {
        try{
            // items can still be null before the first page has loaded.
            if (items != null) {
                for (CommunityMessageCenterModel.CommunityMessageCenter model : (List<CommunityMessageCenterModel.CommunityMessageCenter>) items) {
                    if (model.getTopicId().equals(event.topicId)) {
                        // Only the first row with a matching topic id is updated; the loop then
                        // stops.
                        model.status = "00";
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }catch (Exception ex) {

        }
    }
}

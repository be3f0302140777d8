/*
 * Shows the comments of one topic as a list with two row kinds: itemType 1 rows are section titles
 * and itemType 0 rows are comments. On page 1 with commentType 0, loadData first fetches
 * highlighted comments into topComments and then calls loadCommentList, which puts those
 * highlights and the title rows ahead of the regular page. Each comment row embeds a small nested
 * list of replies, and its buttons route through handleChildClick. Like and delete requests post a
 * TopicCommentStatusChangeEvent instead of editing rows directly, and
 * onTopicCommentStatusChangeEvent applies it to any matching row of the same topic. Reply taps are
 * handed to the parent TopicDetailFragment through setReplyTarget.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.FriendInformationActivity;
import com.android.horoy.horoycommunity.event.TopicCommentStatusChangeEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.CommentQueryModel;
import com.android.horoy.horoycommunity.model.CommentQueryResult;
import com.android.horoy.horoycommunity.model.CommunityDetailsResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.NoUnderLineClickSpan;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicCommentListFragment extends BaseListFragment {

    /**
     * Time in milliseconds of the last accepted tap on a nested reply; itemClickListener ignores
     * taps that come within 100 ms of it.
     */
    private long lastClickTime;

    /**
     * Bundle keys that newInstance writes and init reads back, so the arguments survive fragment
     * recreation.
     */
    private static String commentTypeKey = "EXTRA_COMMENT_TYPT";
    private static String topicModelKey = "EXTRA_TOPIC_MODEL";
    /**
     * Set by showEmptyView; the event handler makes it visible again once deletions leave only
     * title rows.
     */
    View emptyView = null;
    /**
     * When 0, page 1 is preceded by the highlights request; when 1, the list request also passes
     * the topic author's user id.
     */
    private int commentType = 0;
    /**
     * Highlighted comments with their own title row at index 0; filled by loadData and prepended
     * to page 1 by loadCommentList.
     */
    private List<CommentQueryModel> topComments = new ArrayList<>();

    public static TopicCommentListFragment newInstance(int commentType, CommunityDetailsResult.CommunityDetails topicModel) {
        Bundle args = new Bundle();
        args.putInt(commentTypeKey, commentType);
        args.putSerializable(topicModelKey, topicModel);

        TopicCommentListFragment fragment = new TopicCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Assigned ahead of super.init() so the multi-type adapter is in place when the base list
        // setup runs.
        adapter = new MultiItemAdapter();
        super.init();

        titleView.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);

        commentType = getArguments().getInt(commentTypeKey);
        topicDetails = (CommunityDetailsResult.CommunityDetails) getArguments().getSerializable(topicModelKey);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        handleChildClick(adapter, view, (CommentQueryModel) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CommentQueryModel) item);
    }

    /**
     * Dispatches by the tapped view's id: avatar opens the author's profile, praise checks auth
     * and then likes, reply sets the reply target and delete asks for confirmation.
     */
    protected void handleChildClick(BaseQuickAdapter adapter, View view, @NonNull final CommentQueryModel item) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                Intent friendInfoIntent = new Intent(getActivity(), FriendInformationActivity.class);
                friendInfoIntent.putExtra("UserId", item.getFromUserId());
                getActivity().startActivity(friendInfoIntent);
                break;
            case R.id.tv_praise:
                // The dialog is dismissed here only when the auth check fails; on success
                // praiseComment shows it again and its onAfter dismisses it.
                loadDialog.show();
                AcM.getInstance().checkAuth(getActivity(), this, "", new AcM.CheckAuthCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            loadDialog.dismiss();
                            return;
                        }
                        praiseComment(item);
                    }
                });
                break;
            case R.id.btn_reply:

                CommentQueryModel topicCommentModel = item;

                // If the parent is not a TopicDetailFragment the cast throws, the catch swallows
                // it and the tap does nothing.
                try {
                    ((TopicDetailFragment) getParentFragment()).setReplyTarget(topicCommentModel, null);
                } catch (Exception ex) {

                }

                break;
            case R.id.btn_delete_comment:
                deleteComment(item);
                break;
        }
    }

    @Override
    protected void loadData(int page) {
        // 第一页先加载精彩评论
        if (page == 1 && commentType == 0) {
            // onAfter runs after success or error, so the main list is always requested after the
            // highlights call ends.
            HttpApi.getBrilliantComment(this, topicDetails.topicId, "0", commentType, 10, new ToErrorCallback<CommentQueryResult>() {
                @Override
                public void onSuccess(@NonNull CommentQueryResult model) {
                    topComments.clear();
                    if (model.getResult() != null && model.getResult().size() > 0) {
                        // The type 1 title row is added only when highlights exist, so an empty
                        // highlights call adds no heading.
                        model.getResult().add(0, new CommentQueryModel(1, "这些回复亮了"));
                        topComments.addAll(model.getResult());
                    }
                }

                @Override
                public void onAfter(int id) {
                    loadCommentList();
                }
            });
        } else {
            loadCommentList();
        }
    }

    /**
     * Pages by cursor: lastId is the commentId of the last loaded row, and "0" is sent for page 1.
     * Example: on page 2 with items ending in a comment whose id is "c42", the request asks for
     * comments after "c42".
     */
    private void loadCommentList() {
        String lastId = "0";
        if (page != 1 && items.size() != 0) {
            lastId = ((CommentQueryModel) items.get(items.size() - 1)).getCommentId();
        }

        // commentType is sent as a string; the topic author's user id is passed only when
        // commentType is 1, otherwise null.
        HttpApi.getTopicCommentList(this, topicDetails.topicId, lastId, pageSize, commentType + "", commentType == 1 ? topicDetails.getUserId() : null, new ToErrorCallback<CommentQueryResult>() {
            @Override
            public void onSuccess(@NonNull CommentQueryResult model) {
                // The "all replies" title goes at index 0 only when page 1 returned comments; the
                // highlights are then inserted before it.
                if (page == 1 && model.getResult() != null
                        && model.getResult().size() > 0) {
                    model.getResult().add(0, new CommentQueryModel(1, "全部回复"));
                }

                // 插入top
                List<CommentQueryModel> result = model.getResult();
                if (page == 1 && topComments != null && topComments.size() > 0) {
                    // A null result list is replaced by an empty one before the highlights are
                    // inserted.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    // Page 1 order becomes highlights title, highlights, all-replies title,
                    // comments. Example: 2 highlights and 3 comments give 1 + 2 + 1 + 3 = 7 rows.
                    result.addAll(0, topComments);
                }

                onDataLoaded(result);

                // The empty view appears only when page 1 has neither comments nor highlights.
                if (page == 1 && (result == null || result.size() == 0)) {
                    showEmptyView();
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // After the base error handling, the list's load-more failure handling runs.
                onLoadMoreError();
            }
        });
    }

    /**
     * View type 0 binds a full comment row and type 1 binds only a title text.
     */
    protected void bindItem(BaseViewHolder helper, CommentQueryModel item) {
        switch (helper.getItemViewType()) {
            case 0:
                // setGone shows the official badge only for official users.
                helper.setGone(R.id.iv_official, item.isOfficialUser());
                ImageLoader.load(this, item.getFromUserImg(), (ImageView) helper.getView(R.id.iv_avatar));
                // createDate is parsed as a year-month-day hour-minute-second string and then
                // shown as a relative time.
                helper.setText(R.id.tv_date, TimeUtils.formatRelativeTime(TimeUtils.parseTime(item.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_name, item.getFromUserName());
                UserInfoModel user = AcM.getInstance().getUserInfo();
                // The delete button shows only when the signed-in user's id, turned into a string,
                // equals the comment's author id; e.g. user id 42 matches fromUserId "42".
                helper.setGone(R.id.btn_delete_comment, user != null && ("" + user.getUserId()).equals(item.getFromUserId()));

                TextView tvPraise = helper.getView(R.id.tv_praise);
                // likeStatus 1 selects the filled like icon, drawn to the right of the count.
                ViewUtils.setCompoundDrawable(tvPraise, item.getLikeStatus() == 1 ? R.mipmap.like_true : R.mipmap.like_false, ViewUtils.Direction.RIGHT);
                tvPraise.setText(item.getLikesCount() + "");

                // These registrations route taps on the four views to onChildClicked and then to
                // handleChildClick.
                helper.addOnClickListener(R.id.btn_delete_comment);
                helper.addOnClickListener(R.id.btn_reply);
                helper.addOnClickListener(R.id.iv_avatar);
                helper.addOnClickListener(R.id.tv_praise);

                RecyclerView wrapList = helper.getView(R.id.rcv_child_comment);
                if (item.ghomeTopicComments != null && item.ghomeTopicComments.size() > 0) {
                    wrapList.setVisibility(View.VISIBLE);

                    // A recycled row keeps its layout manager, so one is created only the first
                    // time; the adapter is still rebuilt on every bind.
                    if (wrapList.getLayoutManager() == null) {
                        YdjyLinearLayoutManager linearLayoutManager = new YdjyLinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(YdjyLinearLayoutManager.VERTICAL);
                        wrapList.setLayoutManager(linearLayoutManager);
                    }

                    // The parent comment itself is stored on each child view's tag, so the click
                    // listeners reach the right comment even if rows shift without a rebind.
                    ChildCommentListAdapter adapter = new ChildCommentListAdapter(item.commentCount, item.ghomeTopicComments);
                    adapter.parentComment = item;
                    wrapList.setAdapter(adapter);
                    helper.addOnClickListener(R.id.rcv_child_comment);
                } else {
                    wrapList.setVisibility(View.GONE);
                }
                break;
            case 1:
                helper.setText(R.id.tv_title, item.title);
                break;

        }

    }

    /**
     * Shares the fragment's items list and maps item type 0 to the comment layout and type 1 to
     * the title layout.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter {

        public MultiItemAdapter() {
            super(items);
            addItemType(0, R.layout.item_topic_comment);
            addItemType(1, R.layout.item_topic_comment_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindPositionItem(helper, (CommentQueryModel) item);
        }

        protected void bindPositionItem(BaseViewHolder helper, CommentQueryModel item) {
            // Binds the row fetched by layout position from the adapter data, not the item passed
            // to convert.
            TopicCommentListFragment.this.bindItem(helper, (CommentQueryModel) getData().get(helper.getLayoutPosition()));
        }
    }

    /**
     * Handles taps on a nested reply by making both the parent comment and that reply the reply
     * target.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The tags are set in bindChildComment. A missing tag or a bad index throws, and
                // the catch block swallows it.
                int subPos = (int) view.getTag(R.id.tag_sub_pos);

                CommentQueryModel topicCommentModel = (CommentQueryModel) view.getTag(R.id.tag_model);
                CommentQueryModel.CommentQuery query = topicCommentModel.ghomeTopicComments.get(subPos);

                // 防止短时间内重复点击
                if ((System.currentTimeMillis() - lastClickTime) < 100) {
                    return;
                }

                ((TopicDetailFragment) getParentFragment()).setReplyTarget(topicCommentModel, query);

                // The timestamp is updated only after the reply target was set, so a tap that
                // throws does not start the 100 ms window.
                lastClickTime = System.currentTimeMillis();

            } catch (Exception ex) {

            }

        }
    };

    /**
     * Handles the total-count row, opening the comment detail screen for the parent comment stored
     * in the tag.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                CommentDetailFragment.start(getActivity(), (CommentQueryModel) view.getTag(R.id.tag_model));
            } catch (Exception ex) {

            }

        }
    };

    /**
     * Shows up to three rows of one comment's nested replies; commentCount is the parent's total
     * reply count used in the last row.
     */
    private class ChildCommentListAdapter extends BaseQuickAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindChildComment(helper, (CommentQueryModel.CommentQuery) item);
        }

        public int commentCount = 0;
        public CommentQueryModel parentComment;

        public ChildCommentListAdapter(int commentCount, List<CommentQueryModel.CommentQuery> ghomeTopicComments) {
            super(R.layout.item_topic_comment_child_comment, ghomeTopicComments);
            this.commentCount = commentCount;
        }

        // 最多显示三行，第三行显示评论总数
        @Override
        public int getItemCount() {
            // Example: 5 replies give 3 rows (two replies and the count row), exactly 3 give 3
            // rows with the third reply hidden, and 2 give 2 rows with no count row.
            if (mData == null) {
                return 0;
            }

            if (mData.size() > 2) {
                return 3;
            }

            return mData.size();
        }

        /**
         * Both tags are set on every row, because itemClickListener needs the parent and the
         * index, while detailClickListener needs only the parent.
         */
        protected void bindChildComment(BaseViewHolder helper, final CommentQueryModel.CommentQuery item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setTag(R.id.tag_model, parentComment);
            tvContent.setTag(R.id.tag_sub_pos, helper.getLayoutPosition());

            // Position 2 becomes the count row, which shows the parent's total rather than the
            // reply at that index.
            if (helper.getLayoutPosition() == 2) {
                tvContent.setText("共" + commentCount + "条评论");
                tvContent.setTextColor(ResourceUtils.getColor(R.color.blue_color));
                tvContent.setOnClickListener(detailClickListener);
            } else {
                tvContent.setTextColor(ResourceUtils.getColor(R.color.text_sub_black));
                // Span ranges follow this layout. Example: from "Ann" and to "Bo" give the name
                // spans 0–3 and 7–9, since the separator between the names is four characters.
                String text = item.fromUserName + " 回复 " + item.toUserName + ": " + item.content;
                tvContent.setText(text);
                tvContent.setOnClickListener(itemClickListener);

                NoUnderLineClickSpan clickSpan1 = new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            Intent friendInfoIntent = new Intent(getActivity(), FriendInformationActivity.class);
                            friendInfoIntent.putExtra("UserId", item.getFromUserId());
                            getActivity().startActivity(friendInfoIntent);
                        } catch (Exception ex) {

                        }

                    }
                };

                NoUnderLineClickSpan clickSpan2 = new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            Intent friendInfoIntent = new Intent(getActivity(), FriendInformationActivity.class);
                            friendInfoIntent.putExtra("UserId", item.getToUserId());
                            getActivity().startActivity(friendInfoIntent);
                        } catch (Exception ex) {

                        }

                    }
                };

                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(clickSpan1, 0, item.fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickSpan2, (item.fromUserName + " 回复 ").length(), (item.fromUserName + " 回复 " + item.toUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Replaces the plain text set above; LinkMovementMethod is needed for the
                // clickable name spans to receive taps.
                tvContent.setText(spannableString);
                tvContent.setLinkTextColor(ResourceUtils.getColor(R.color.blue_color));
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Builds a new centred text view on each call, with 100 dp of top padding, sets it as the
     * adapter's empty view and keeps a reference for the event handler.
     */
    private void showEmptyView() {
        TextView textView = new TextView(getActivity());
        textView.setText("暂无评论");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ResourceUtils.getColor(R.color.text_gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, DensityUtils.dpToPx(100), 0, 0);
        adapter.setEmptyView(textView);

        emptyView = textView;
    }

    /**
     * Sends the opposite of the current like state. Only on success is the item toggled and its
     * count moved by one and clamped at 0. Example: liked with 5 likes becomes unliked with 4. The
     * posted event then refreshes every matching row.
     */
    public void praiseComment(final CommentQueryModel item) {
        loadDialog.show();
        HttpApi.topicCommentPraise(this, item.commentId, item.likeStatus == 1 ? 0 : 1,
                new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel model) {
                        item.likeStatus = item.likeStatus == 1 ? 0 : 1;
                        item.likesCount += item.likeStatus == 1 ? 1 : -1;
                        if (item.likesCount < 0) {
                            item.likesCount = 0;
                        }

                        // 1: 点赞状态改变
                        EventBus.getDefault()
                                .post(new TopicCommentStatusChangeEvent(1, item));
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Asks for confirmation first; row removal is left to the event subscriber after the server
     * confirms the delete.
     */
    public void deleteComment(final CommentQueryModel item) {
        if (item == null) {
            return;
        }
        new AlertDialog(getActivity())
                .setContent("确认删除此评论？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.show();
                        HttpApi.deleteTopicComment(TopicCommentListFragment.this, item.getCommentId(), new ToErrorCallback<BaseResultModel>() {
                            @Override
                            public void onSuccess(@NonNull BaseResultModel model) {
                                To.showInfo("评论删除成功");
                                // 0: 评论已删除
                                EventBus.getDefault().post(new TopicCommentStatusChangeEvent(0, item));
                            }

                            @Override
                            public void onAfter(int id) {
                                loadDialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Set in init from the arguments; its topicId is used in every request and to filter incoming
     * events.
     */
    private CommunityDetailsResult.CommunityDetails topicDetails;

    /**
     * Runs on the main thread; events whose comment belongs to another topic are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicCommentStatusChangeEvent(TopicCommentStatusChangeEvent event) {
        if (event.comment == null || rootView == null) {
            return;
        }

        if (topicDetails == null || topicDetails.topicId == null || !topicDetails.topicId.equals(event.comment.topicId)) {
            return;
        }

        // Rows are matched by commentId, so title rows, whose commentId is empty, are skipped by
        // the isEmpty check.
        for (int i = 0; i < items.size(); i++) {
            final CommentQueryModel item = (CommentQueryModel) items.get(i);
            if (!StringUtils.isEmpty(item.commentId) && item.commentId.equals(event.comment.commentId)) {
                if (event.comment == null || rootView == null) {
                    return;
                }

                // 删除评论
                if (event.type == 0) {
                    items.remove(i);
                    adapter.refreshNotifyItemRemoved(i);
                }

                // 改变状态
                if (event.type == 1) {
                    // The event carries the already-toggled values, which are copied onto this row
                    // before it is redrawn.
                    item.likesCount = event.comment.likesCount;
                    item.likeStatus = event.comment.likeStatus;
                    adapter.refreshNotifyItemChanged(i);
                }
            }
        }

        // Only deletions go on to check whether the list still has any comments.
        if (event.type != 0) {
            return;
        }

        // 只剩标题项时清空列表并显示空页面
        boolean isAllComment = true;
        // A list with no type 0 rows left holds only title rows. Example: deleting the last
        // comment leaves the highlights and all-replies titles, so both are cleared.
        for (CommentQueryModel item : (List<CommentQueryModel>) items) {
            if (item.itemType == 0) {
                isAllComment = false;
                break;
            }
        }

        if (!isAllComment) {
            return;
        }

        items.clear();
        adapter.notifyDataSetChanged();
        // emptyView is non-null only if showEmptyView ran earlier, which happens only when page 1
        // came back empty.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}

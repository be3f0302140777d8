/*
 * Shows one topic comment with all its replies and lets the user like that comment or post a
 * reply. The comment passed to start() is read back in init(), which builds a fixed header showing
 * that comment, a pinned "all replies" bar and a reply input at the bottom. The base list calls
 * loadData() and convert() to fill and bind the reply rows. The replyToUserId field holds the
 * current reply target: header and row taps change it, and submitComment() sends it. Likes and new
 * replies are posted on EventBus so other screens can update, and a new reply also reloads this
 * list.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.FriendInformationActivity;
import com.android.horoy.horoycommunity.event.TopicCommentStatusChangeEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommentQueryModel;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.TopicCommentDetailResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.NoUnderLineClickSpan;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：评论详情
 */
@ItemLayout(R.layout.item_comment)
public class CommentDetailFragment extends BaseListFragment {
    /**
     * The comment being shown, deserialized from the "EXTRA_DATA" argument; praise() and
     * submitComment() change its likeStatus, likesCount and commentCount in place.
     */
    private CommentQueryModel commentModel;
    /**
     * Send button in the footer input; its clicks reach onClick() through this fragment.
     */
    private ButtonBgUi sendButton;
    private EditText replyEdit;
    /**
     * Inflated without a parent, so it takes its layout params when added to headerScrollLayout;
     * fillHeader() rebinds it after each like.
     */
    private View headerView;
    /**
     * User the next reply is addressed to; init() sets it to the main comment's author, and a
     * successful send resets it to that author.
     */
    private String replyToUserId = "";

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        // Row child clicks arrive untyped from the adapter; each row item is cast to a reply
        // before handling.
        handleItemClick(adapter, view, (CommentQueryModel.CommentQuery) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (CommentQueryModel.CommentQuery) item);
    }

    /**
     * Puts the model under "EXTRA_DATA", the same key init() reads, then opens this fragment in a
     * single-fragment host activity.
     */
    public static void start(@NonNull Activity activity, @NonNull CommentQueryModel model) {
        if (activity == null || model == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_DATA", model);
        OneFragmentActivity.launch(activity, CommentDetailFragment.class, bundle);
    }

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            // If the argument is missing, commentModel stays null and init() returns before
            // building the header, footer or title.
            commentModel = (CommentQueryModel) getArguments().getSerializable("EXTRA_DATA");
        }
        if (commentModel == null) {
            return;
        }
        // 键盘弹出时平移窗口
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Until the user taps a specific reply, replies go to the author of the main comment.
        replyToUserId = commentModel.fromUserId;
        titleView.setTitle(commentModel.commentCount + "条回复");

        // 修改背景色和标题布局
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.bg_default));
        // The title is moved out of the collapsing app bar and the list is placed below it, so the
        // title stays fixed while headerScrollLayout scrolls away.
        appBarLayout.removeView(titleView);

        containerLayout.addView(titleView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title_view);
        coordinatorLayout.setLayoutParams(layoutParams);

        // 头部固定布局
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, null);
        fillHeader();

        // The "all replies" bar goes into headerLayout, which stays visible, while the comment
        // header goes into headerScrollLayout, which updateScrollFlags() lets collapse.
        View headerReplyView = LayoutInflater.from(getActivity()).inflate(R.layout.header_all_reply, headerLayout, false);
        /**
         * 把固定的布局添加都头部滑动布局和头部布局中
         */
        headerScrollLayout.setVisibility(View.VISIBLE);
        headerScrollLayout.addView(headerView);
        headerLayout.setVisibility(View.VISIBLE);
        headerLayout.addView(headerReplyView);

        View replyEditView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_comment_et, footerLayout, false);
        replyEdit = (EditText) replyEditView.findViewById(R.id.et_reply);
        sendButton = (ButtonBgUi) replyEditView.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        footerLayout.addView(replyEditView);
        footerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the main comment into headerView; praise() calls it again to refresh the like icon and
     * count, and it sets the click listeners again each time.
     */
    private void fillHeader() {
        // 头像
        ImageLoader.load(this, commentModel.fromUserImg, (ImageView) headerView.findViewById(R.id.iv_avatar));
        // 用户名
        TextView nameView = (TextView) headerView.findViewById(R.id.tv_name);
        nameView.setText(commentModel.fromUserName);
        // 时间
        TextView dateView = (TextView) headerView.findViewById(R.id.tv_date);
        // The header parses createDate as "yyyy-MM-dd HH:mm:ss" text before making it relative,
        // while reply rows pass createCommentDate straight to formatRelativeTime.
        dateView.setText(TimeUtils.formatRelativeTime(TimeUtils.parseTime(commentModel.createDate, TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
        // 点赞
        TextView praiseView = (TextView) headerView.findViewById(R.id.tv_praise);
        praiseView.setOnClickListener(this);
        // likeStatus 1 shows the filled icon; any other value shows the empty one.
        ViewUtils.setCompoundDrawable(praiseView, commentModel.likeStatus == 1 ? R.mipmap.like_true : R.mipmap.like_false, ViewUtils.Direction.LEFT);
        praiseView.setText("" + commentModel.likesCount);
        // 评论内容
        TextView contentView = (TextView) headerView.findViewById(R.id.tv_content);
        contentView.setText(commentModel.content);
        // 分割线
        headerView.findViewById(R.id.divider_bottom_bold).setVisibility(View.VISIBLE);
        // 官方
        headerView.findViewById(R.id.iv_official).setVisibility(commentModel.isOfficialUser() ? View.VISIBLE : View.GONE);

        // Tapping the main comment's text points the reply back at its author; see onClick().
        contentView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the ids below are only the ones this
        // fragment added.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_content) {// 回复楼主评论
            replyToUserId = commentModel.fromUserId;
            replyEdit.setHint("我也说一句");
            SoftkeyUtils.showSoftKeyboard(getActivity(), replyEdit);
        } else if (id == R.id.tv_praise) {// 点赞
            // The loading dialog is shown before the auth check and closed either on a failed
            // check or in praise()'s onAfter.
            loadDialog.show();
            AcM.getInstance().checkAuth(getActivity(), this, "", new AcM.CheckAuthCallback() {
                @Override
                public void onResult(boolean success) {
                    if (!success) {
                        loadDialog.dismiss();
                        return;
                    }
                    praise();
                }
            });
        } else if (id == R.id.btn_send) {// 回复
            sendReply();
        }
    }

    @Override
    protected void loadData(int pageIndex) {
        // commentId selects the replies; with getPageSize() at Integer.MAX_VALUE, a single page is
        // asked to hold every reply.
        HttpApi.getTopicCommentDetail(this, pageIndex, pageSize, commentModel.commentId,
                new ToErrorCallback<TopicCommentDetailResp>() {
                    @Override
                    public void onSuccess(@NonNull TopicCommentDetailResp response) {
                        // A response with no result passes null to onDataLoaded instead of failing
                        // here.
                        onDataLoaded(response.result == null ? null : response.result.ghomeTopicComments);
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        super.onError(call, e, id);
                        // After the base error handling, a failed load is reported to the list as
                        // a load-more error.
                        onLoadMoreError();
                    }
                });
    }

    @Override
    protected int getPageSize() {
        // The largest int is used as the page size, so the list asks for all replies in one
        // request.
        return Integer.MAX_VALUE;
    }

    protected void bindComment(BaseViewHolder helper, final CommentQueryModel.CommentQuery comment) {
        // In this adapter setGone(id, false) hides the view and true shows it, so reply rows hide
        // the like button and show the thin bottom divider.
        helper.setGone(R.id.tv_praise, false);

        ImageLoader.load(this, comment.fromUserImg, (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, comment.fromUserName);
        helper.setText(R.id.tv_date, TimeUtils.formatRelativeTime(comment.createCommentDate));
        // 分割线
        helper.setGone(R.id.divider_bottom, true);
        // 官方
        helper.setGone(R.id.iv_official, comment.isOfficialUser());
        // A reply to someone is shown as "回复" + name + "：" + text; for a reply to A saying "hi"
        // the row reads "回复A：hi", with A as the clickable blue span.
        if (StringUtils.isEmpty(comment.toUserName)) {
            helper.setText(R.id.tv_content, comment.content);
        } else {
            CharSequenceUtils.applyClickableSpanToText("回复" + comment.toUserName + "：" + comment.content, new NoUnderLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(), FriendInformationActivity.class);
                    // The span opens the profile of the person replied to, whereas avatar and name
                    // taps in handleItemClick() open the reply author's profile.
                    intent.putExtra("UserId", comment.getToUserId());
                    getActivity().startActivity(intent);
                }
            }, (TextView) helper.getView(R.id.tv_content), comment.toUserName, R.color.text_blue);
        }

        // These registrations are what route row taps to onChildClicked() and handleItemClick().
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_avatar);
    }

    protected void handleItemClick(BaseQuickAdapter adapter, View view, @NonNull final CommentQueryModel.CommentQuery comment) {
        int id = view.getId();
        if (id == R.id.iv_avatar || id == R.id.tv_name) {// 跳转到好友
            Intent intent = new Intent(getActivity(), FriendInformationActivity.class);
            intent.putExtra("UserId", comment.fromUserId);
            getActivity().startActivity(intent);
        } else if (id == R.id.tv_content) {// 回复
            // The reply target and hint change only once the 100 ms delay ends, just before the
            // keyboard is requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    replyToUserId = comment.fromUserId;
                    replyEdit.setHint("回复" + comment.fromUserName);
                    SoftkeyUtils.showSoftKeyboard(getActivity(), replyEdit);
                }
            }, 100);
        }
    }

    /**
     * Sends the opposite of the current like state and changes the local model only on success;
     * for likeStatus 0 and 5 likes, it sends 1 and then shows status 1 with 6 likes.
     */
    private void praise() {
        HttpApi.topicCommentPraise(CommentDetailFragment.this, commentModel.commentId,
                commentModel.likeStatus == 0 ? 1 : 0, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel model) {
                        commentModel.likeStatus = commentModel.likeStatus == 0 ? 1 : 0;
                        // After the flip, status 0 means a like was removed (minus one) and status
                        // 1 means one was added (plus one).
                        commentModel.likesCount += commentModel.likeStatus == 0 ? -1 : 1;
                        // Keeps the shown count from going negative; with 0 likes and a removed
                        // like the count would reach -1 and is reset to 0.
                        if (commentModel.likesCount < 0) {
                            commentModel.likesCount = 0;
                        }
                        fillHeader();
                        // 通知列表点赞状态改变
                        EventBus.getDefault()
                                .post(new TopicCommentStatusChangeEvent(1, commentModel));
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs whether the request succeeds or fails, so the dialog shown
                        // in onClick() is always closed here.
                        loadDialog.dismiss();
                    }
                });
    }

    private void sendReply() {
        // The text is read before the async auth check and passed on as a final, so edits made
        // during the check are not sent.
        final String text = replyEdit.getText().toString();
        if (StringUtils.isEmpty(text)) {
            To.showWarning("请输入评论内容");
            return;
        }
        // A reply needs the selected project, whose code and name are sent with it; without one,
        // nothing is sent.
        final HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if (project == null) {
            To.showError("没有获取到项目数据");
            return;
        }

        loadDialog.show();
        AcM.getInstance().checkAuth(getActivity(), this, "", new AcM.CheckAuthCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    loadDialog.dismiss();
                    return;
                }
                submitComment(text, project);
            }
        });
    }

    private void submitComment(String text, HomeProject project) {
        // The reply is tied to both topicId and commentId and addressed to replyToUserId as it
        // stands when the request starts.
        HttpApi.topicComment(this, text, replyToUserId, project.code, commentModel.topicId,
                project.name, commentModel.commentId, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel model) {
                        To.showSuccess("评论成功");
                        // After a successful send, the input goes back to replying to the main
                        // comment's author with the default hint.
                        replyToUserId = commentModel.fromUserId;
                        replyEdit.setHint("我也说一句");
                        replyEdit.setText("");
                        SoftkeyUtils.hideSoftKeyboard(getActivity());

                        // The title count is increased locally rather than read back from the
                        // server.
                        commentModel.commentCount++;
                        titleView.setTitle(commentModel.commentCount + "条回复");

                        // 通知列表
                        EventBus.getDefault().post(new TopicCommentStatusChangeEvent(2, null));
                        // Shows the refresh spinner and reloads the list so the new reply appears.
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                    }
                });
    }

    @Override
    public void updateScrollFlags(boolean isOpen) {
        // When scrolling is turned off in the base class, the header is always pinned, whatever
        // isOpen was.
        if (!scrollEnabled) {
            isOpen = false;
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerScrollLayout.getLayoutParams();
        // SCROLL lets the comment header scroll out of view with the list; flags of 0 keep it
        // fixed.
        layoutParams.setScrollFlags(isOpen ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
        headerScrollLayout.setLayoutParams(layoutParams);
    }

}

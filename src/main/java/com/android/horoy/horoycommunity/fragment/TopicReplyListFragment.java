/*
 * Shows a paged list of replies to the current user's posts (type code "01") and lets the user
 * answer one from a footer input. Tapping a row or its "view post" button opens the topic unless
 * it is deleted, and tapping the avatar opens the replier's profile. The reply button stores the
 * row in replyTarget and shows the footer with the keyboard. The send button, enabled only while
 * the input has text, posts the comment to that target. After a successful send it marks the
 * message read and clears the target. A TopicDeleteEvent sets the matching row's status to "00"
 * and redraws the list.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.FriendInformationActivity;
import com.android.horoy.horoycommunity.event.TopicDeleteEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterModel;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子回复消息列表
 */
@ItemLayout(R.layout.message_list_adapter)
public class TopicReplyListFragment extends BaseListFragment {

    /**
     * Row being answered. It is set by the reply button and read when sending, and it is cleared
     * only after a successful send, so a failed send can be retried to the same target.
     */
    CommunityMessageCenterModel.CommunityMessageCenter replyTarget;

    /**
     * Reply input inside the footer. It is created in init, so it is null before init runs.
     */
    EditText replyEditText;

    /**
     * Send button inside the footer. Its enabled state follows the input text through the watcher
     * set up in init.
     */
    View sendButton;

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view,@NonNull Object item) {
        openTopic(adapter, view,(CommunityMessageCenterModel.CommunityMessageCenter) item);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view,@NonNull Object item) {
        handleChildClick(adapter, view,(CommunityMessageCenterModel.CommunityMessageCenter) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindReplyItem(holder, (CommunityMessageCenterModel.CommunityMessageCenter) item);
    }

    // 打开帖子
    protected void openTopic(BaseQuickAdapter adapter, View view,@NonNull CommunityMessageCenterModel.CommunityMessageCenter item) {
        // A row whose post is deleted does nothing on tap, the same rule the "view post" child
        // click uses.
        if (item.isDeleted()){
            return;
        }
        TopicDetailFragment.startAct(getActivity(), item.topicId);
    }

    // 处理子View点击
    protected void handleChildClick(BaseQuickAdapter adapter, View view,@NonNull CommunityMessageCenterModel.CommunityMessageCenter item) {
        switch (view.getId()) {
            case R.id.message_crop_image://用户头像
                Intent intent = new Intent(getActivity(), FriendInformationActivity.class);
                // The user id is passed as given under the "UserId" key.
                intent.putExtra("UserId",item.userId);
                startActivity(intent);
                break;
            case R.id.reply_post: //回复
                // The target is kept for the send step in onClick, which rejects sending when no
                // target is set.
                replyTarget = item;

                // The footer stays visible until a reply succeeds, which hides it again.
                footerLayout.setVisibility(View.VISIBLE);
                SoftkeyUtils.showSoftKeyboard(getActivity(), replyEditText);
                break;
            case R.id.look_over_post: //查看帖子
                if (item.isDeleted()){
                    break;
                }
                TopicDetailFragment.startAct(getActivity(), item.topicId);
                break;

            default:
                break;
        }
    }

    // 绑定回复列表的item的数据
    protected void bindReplyItem(BaseViewHolder holder, CommunityMessageCenterModel.CommunityMessageCenter item) {
        // A deleted post takes precedence over a deleted comment when choosing the label.
        holder.setText(R.id.look_over_post, item.isDeleted() ? "原贴已删除" : item.isOtherDeleted() ? "评论已删除" : "查看帖子");
        // INVISIBLE rather than GONE keeps the row layout the same size while hiding reply on
        // deleted items.
        holder.getView(R.id.reply_post).setVisibility(!item.isDeleted() && !item.isOtherDeleted() ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.line).setVisibility(item.isDeleted() || item.isOtherDeleted() ? View.INVISIBLE : View.VISIBLE);

        holder.setText(R.id.community_center_name, item.userName);
        // The comment date is parsed with the YYYY_MM_DD_HH_MM_SS pattern and shown as relative
        // time, after the topic type and four spaces.
        holder.setText(R.id.community_center_time, item.topicType + "    " + TimeUtils.formatRelativeTime(TimeUtils.parseTime(item.commentDate, TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
        holder.setText(R.id.community_center_content, item.content);
        holder.setText(R.id.community_center_context, "我的帖子:" + item.topicContent);
        ImageLoader.load(this, item.userHeadImg, (ImageView) holder.getView(R.id.message_crop_image));

        holder.setVisible(R.id.iv_official, item.isOfficialUser());
        // These registrations route taps on the three child views through onChildClicked to
        // handleChildClick.
        holder.addOnClickListener(R.id.look_over_post);
        holder.addOnClickListener(R.id.reply_post);
        holder.addOnClickListener(R.id.message_crop_image);
    }

    @Override
    protected void init() {
        super.init();
        titleView.setVisibility(View.GONE);
        // The comment input layout is inflated straight into the base fragment's footer container;
        // attachToRoot is true, so no separate addView is needed.
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_comment_et, footerLayout, true);
        replyEditText = (EditText) footerLayout.findViewById(R.id.et_reply);
        sendButton = footerLayout.findViewById(R.id.btn_send);
        // Clicks go to this fragment's onClick override, which checks for btn_send.
        sendButton.setOnClickListener(this);
        ViewUtils.setBackgroundCompat(sendButton,ResourceUtils.getDrawable(R.drawable.send_button_background));
        // Send starts disabled with the inactive background until the watcher sees text.
        sendButton.setEnabled(false);
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-zero length, whitespace included, enables send and switches to the
                // active background. Clearing the text reverts both.
                if (s.length() > 0) {
                    sendButton.setEnabled(true);
                    ViewUtils.setBackgroundCompat(sendButton,ResourceUtils.getDrawable(R.drawable.send_button_background_true));
                } else {
                    ViewUtils.setBackgroundCompat(sendButton,ResourceUtils.getDrawable(R.drawable.send_button_background));
                    sendButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void loadData(final int pageIndex) {
        ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(this) {
                    @Override
                    public void onProject(@Nullable HomeProject project) {
                        if (project == null) {
                            onLoadMoreError();
                            return;
                        }
                        // "01" selects reply notices; the praise list uses "02" with the same
                        // call.
                        HttpApi.getTopicReplyList(TopicReplyListFragment.this, "01", pageIndex, pageSize, project.code, new ToErrorCallback<CommunityMessageCenterResult>() {
                            @Override
                            public void onSuccess(@NonNull CommunityMessageCenterResult result) {
                                // Unlike the praise list there is no per-position cache here, so
                                // nothing is reset on page 1.
                                onDataLoaded(result.getResult() == null ? null : result.getResult().getResults());
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                                super.onError(call, e, id);
                                onLoadMoreError();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base fragment handles its own clicks first; this override only adds the send button.
        super.onClick(v);
        if (v.getId() == R.id.btn_send) {
            // Checked again here even though the watcher disables send on empty text.
            if (StringUtils.isEmpty(replyEditText.getText().toString())) {
                To.showWarning("回复内容不能为空");
                return;
            }
            // The project is read synchronously from the manager, without the asynchronous request
            // that loadData uses, so it may be null here.
            HomeProject project = ProjectManager.getInstance().getSelectedProject();
            if (project == null) {
                To.showError("没有获取到项目信息");
                return;
            }
            if (replyTarget == null) {
                To.showError("待回复对象为空");
                return;
            }
            // The dialog is dismissed in onAfter, which runs on both success and failure.
            loadDialog.show();
            SoftkeyUtils.hideSoftKeyboard(getActivity());
            // Arguments are, in order: reply text, the replied user's id, project code, topic id,
            // project name and the comment being answered.
            HttpApi.topicComment(this, replyEditText.getText().toString(), replyTarget.userId, project.code,
                    replyTarget.topicId, project.name,replyTarget.commentId, new ToErrorCallback<BaseResultModel>() {
                        @Override
                        public void onAfter(int id) {
                            loadDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(@NonNull BaseResultModel result) {
                            To.showSuccess("回复成功");
                            replyEditText.setText("");
                            footerLayout.setVisibility(View.GONE);
                            // The read-status call still needs replyTarget, so it must come before
                            // the field is cleared. Its callback is null, so its outcome is
                            // ignored.
                            HttpApi.postTopicMessageReadStatus(TopicReplyListFragment.this, replyTarget.topicMsgId, replyTarget.isRead, null);
                            replyTarget = null;
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TopicDeleteEvent event) {
        try{
            if (items != null) {
                for (CommunityMessageCenterModel.CommunityMessageCenter model : (java.util.List<CommunityMessageCenterModel.CommunityMessageCenter>) items) {
                    if (model.getTopicId().equals(event.topicId)) {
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

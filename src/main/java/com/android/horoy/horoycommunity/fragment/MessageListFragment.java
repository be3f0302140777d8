/*
 * Shows the message center: a paged list of messages fetched with type "2", drawn in black with a
 * red dot while unread and in gray once read. Tapping a row posts the read status to the server,
 * flips the local flag and redraws that row. It then opens the screen or web page chosen by the
 * message's cmd. The base list fragment calls loadData for each page, convert for each row and
 * onItemClicked for taps, while startAct is the static entry point.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.ApplyReleaseDetailsActivity;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.MessageCenterModel;
import com.android.horoy.horoycommunity.model.MessageCenterResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;

import okhttp3.Call;

@Title("消息中心")
@ItemLayout(R.layout.item_message_center)
public class MessageListFragment extends BaseListFragment {

    public static void startAct(@NonNull Activity context) {
        // A null activity returns without launching; otherwise the host activity gets null
        // arguments.
        if (context == null) return;

        OneFragmentActivity.launch(context, MessageListFragment.class, null);
    }

    @Override
    protected void init() {
        super.init();

        // Records an analytics event each time the list is set up.
        MobClick.recordEvent("message_center");
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object items) {
        // Items must be MessageCenter objects; the cast fails otherwise.
        MessageCenterModel.MessageCenter messageCenter = (MessageCenterModel.MessageCenter) items;
        markReadAndOpen(adapter, view, messageCenter);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessageItem(helper, (MessageCenterModel.MessageCenter) item);
    }

    @Override
    protected void loadData(int page) {
        HttpApi.getMessageList(this, page, pageSize, "2", new ToErrorCallback<MessageCenterResult>() {
            @Override
            public void onSuccess(@NonNull MessageCenterResult response) {
                // A missing result is passed on as null rather than dereferenced.
                onDataLoaded(response.getResult() == null ? null : response.getResult().list);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void markReadAndOpen(BaseQuickAdapter adapter, View view, @NonNull MessageCenterModel.MessageCenter messageCenter) {
        // The read status is posted with no callback, so its outcome is not awaited and never
        // undoes the local change below.
        HttpApi.postMessageReadStatus(this, messageCenter.id + "", messageCenter.cmd, "", "", null);
        messageCenter.isRead = 1;
        // The row is looked up in items and only that row is redrawn, so it switches to the read
        // style before the target screen opens.
        int changePosition = items.indexOf(messageCenter);
        adapter.refreshNotifyItemChanged(changePosition);
        openMessage(messageCenter);
    }

    protected void bindMessageItem(BaseViewHolder holder, MessageCenterModel.MessageCenter message) {
        holder.setText(R.id.message_center_centext, message.getContent());
        // Messages without a cmd name get the generic title "推送消息".
        holder.setText(R.id.message_center_title, StringUtils.isEmpty(message.getCmdName()) ? "推送消息" : message.getCmdName());
        holder.setText(R.id.message_center_time, TimeUtils.formatTime(message.createDate, TimeUtils.TimeFormat.MM_DD));
        if (message.getIsRead() == 0) {
            holder.setTextColor(R.id.message_center_centext, ResourceUtils.getColor(R.color.black));
            holder.setTextColor(R.id.message_center_title, ResourceUtils.getColor(R.color.black));
            holder.setTextColor(R.id.message_center_time, ResourceUtils.getColor(R.color.black));
            // setGone with true makes the red dot visible for unread rows.
            holder.setGone(R.id.message_center_red_dot, true);
        } else {
            holder.setTextColor(R.id.message_center_centext, ResourceUtils.getColor(R.color.text_gray));
            holder.setTextColor(R.id.message_center_title, ResourceUtils.getColor(R.color.text_gray));
            holder.setTextColor(R.id.message_center_time, ResourceUtils.getColor(R.color.text_gray));
            // Read rows hide the dot with INVISIBLE, which keeps its space so the text does not
            // shift.
            holder.getView(R.id.message_center_red_dot).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Routes by cmd; unknown cmd values do nothing. A null cmd also does nothing, because a switch
     * on a String would dereference it.
     */
    public void openMessage(@NonNull MessageCenterModel.MessageCenter messageCenter) {
        if (messageCenter == null) return;
        if (messageCenter.getCmd() == null) return;

        switch (messageCenter.getCmd()) {
            // Each case body is braced so locals such as intent and url can reuse their names
            // across cases. The identifier is sent as a String extra, so the receiving screen must
            // read it as one.
            case "workOrder": {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("workorderId", messageCenter.getCmdIdentifer() + "");
                startActivity(intent);
            }

            break;
            // Both announcement kinds open the same web detail page, with the identifier passed as
            // annoId.
            case "announcement":
            case "announcementIhome": {
                String url = BaseConfig.channelName + "anno/annoInfo.do?shareType=horoy_share&annoId=" + messageCenter.getCmdIdentifer();
                BaseWebFragment.start(getActivity(), url, "公告详情");
            }

            break;
            case "reviewHouse": {
                startActivity(new Intent(getActivity(), MineSpaceActivity.class));
            }

            break;
            case "releasePass": {
                Intent intent = new Intent(getActivity(), ApplyReleaseDetailsActivity.class);
                intent.putExtra("PassId", messageCenter.getCmdIdentifer() + "");
                startActivity(intent);
            }

            break;
            case "questionnarie": {
                //调研问卷跳转h5
                StringBuilder sb = new StringBuilder();
                sb.append("http://h5test.example/wechat/new/home/index.html#/questionnaire/35/");
                // A logged-out user contributes 0 as the user id, so the path ends with "/0/"
                // followed by the selected project code.
                sb.append(AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getUserId() : 0).append("/");
                sb.append(ProjectManager.getInstance().getSelectedProjectCode());
                String url = sb.toString();

                BaseWebFragment.start(getActivity(), url, "调查问卷");
            }

            break;
            // The message's own url is handed to SelectFunctionUtil, which decides where to go.
            case "func": {
                //自定义h5跳转
                SelectFunctionUtil.urlJump(getActivity(), messageCenter.url);
            }

            break;
        }
    }
}

/*
 * Shows one community activity, loaded by id when the fragment is created and again on reload or
 * on an enrolment event. The response is kept in model, and showActivityInfo fills the banner,
 * title, time range, place, enrolment count and the HTML body. The enrol button's text and enabled
 * state follow the activity's status, the user's enrolment and the remaining places. The enrol
 * button opens the confirmation page and the share icon shares the activity; both do nothing until
 * a load has succeeded.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CommunityActivityEnrollEvent;
import com.android.horoy.horoycommunity.model.CommunityActivityInfoResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.ShareUtil;
import com.velriria.horoysdk.framework.view.BaseNativeWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail of a community activity: banner, time, place, enrolment count, the HTML content and the
 * enrol button; the title-bar icon shares the activity.
 */
@Layout(R.layout.fragment_community_activity_info)
@Title("活动详情")
public class CommunityActivityInfoFragment extends BaseFragment implements View.OnClickListener {
    ImageView iv_main;
    TextView tv_activity_title;
    TextView tv_addr;
    TextView tv_time;
    TextView tv_enroll;
    ButtonBgUi bt_enroll;
    BaseNativeWebView webView;

    /**
     * Taken from the arguments key "activityId" that startAct writes.
     */
    @Extra
    String activityId;

    /**
     * Null until the first successful load; onClick checks it before enrolling or sharing.
     */
    CommunityActivityInfoResp.Result model;

    public static void startAct(Context from, String activityId) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        OneFragmentActivity.launch(from, CommunityActivityInfoFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The share icon appears as iv_title_right, which onClick handles.
        titleView.setRightImage(R.mipmap.share_image);
        // The banner is 35% of the screen width high.
        ViewUtils.setSize(iv_main, -1, (int) (DeviceUtils.getScreenWidth() * 0.35f));
        // Called after the banner is sized so the image loads into its final size.
        loadActivityInfo();
    }

    private void loadActivityInfo() {
        // Dismissed in onAfter, which runs after success and after failure.
        loadDialog.show();
        HttpApi.getCommunityActivityInfo(this, activityId, new ToErrorCallback<CommunityActivityInfoResp>() {
            @Override
            public void onSuccess(@NonNull CommunityActivityInfoResp response) {
                // A reply without result or info is turned into a failure by throwing, so model
                // keeps its earlier value and nothing is drawn.
                if (response.result == null || response.result.info == null) {
                    throw new RuntimeException("请求数据失败");
                }
                model = response.result;
                // The model is stored before drawing, because showActivityInfo reads the field
                // rather than the response.
                showActivityInfo();
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // This fragment is passed as click listener, so the error view's reload button
                // reaches onClick as bt_reload and loads again.
                loadStatusView.showError(CommunityActivityInfoFragment.this);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void showActivityInfo() {
        CommunityActivityInfoResp.Info info = model.info;
        ImageLoader.load(this, info.imgUrl, iv_main);
        tv_activity_title.setText(info.title);
        // Both stamps are formatted with the same pattern and joined as "时间：begin - end".
        tv_time.setText(String.format("时间：%s - %s", TimeUtils.formatTime(info.beginDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2),
                TimeUtils.formatTime(info.endDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2)));
        tv_addr.setText(String.format("地点：%s", info.addr));
        // limitUnit "1" counts households, anything else persons; a limit of 0 means no limit.
        String unit = "1".equals(info.limitUnit) ? "户" : "人";
        // With enrollCount 12, limitUnit "1" and upperLimitCount 30 the text is "12户报名 / 限30户参与";
        // with a limit of 0 and any other unit it is "12人报名 / 不限人数". The number "12" is the part
        // coloured text_red.
        tv_enroll.setText(CharSequenceUtils.createColorText(String.format("%s%s报名 / %s", info.enrollCount, unit,
                info.upperLimitCount == 0 ? String.format("不限%s数", unit) : String.format("限%s%s参与", info.upperLimitCount, unit)),
                "" + info.enrollCount, R.color.text_red));
        // isEnrolled 9 means the activity takes no enrolment.
        tv_enroll.setVisibility(9 == info.isEnrolled ? View.GONE : View.VISIBLE);
        bt_enroll.setVisibility(9 == info.isEnrolled ? View.GONE : View.VISIBLE);
        // The checks run in order, so an ended activity shows "已结束" even if the user enrolled, and
        // an enrolled user sees "已报名" even when places are full.
        if ("06".equals(info.status)) {
            bt_enroll.setText("已结束");
            bt_enroll.setEnabled(false);
        } else if (1 == info.isEnrolled) {
            bt_enroll.setText("已报名");
            bt_enroll.setEnabled(false);
        } else if (0 == info.upperLimitCount || info.enrollCount < info.upperLimitCount) {
            bt_enroll.setText("立即报名");
            bt_enroll.setEnabled(true);
        } else {
            bt_enroll.setText("报名已满");
            bt_enroll.setEnabled(false);
        }
        // The body is HTML from the server, loaded without a base URL.
        webView.loadDataWithBaseURL(null, info.content, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_enroll:
                if (model != null) {
                    // The whole loaded model is handed to the confirmation page rather than only
                    // the id.
                    CommunityActivityConfirmEnrollFragment.startAct(getActivity(), model);
                }
                break;
            case R.id.iv_title_right:
                if (model != null) {
                    // The share uses the activity URL, the time line already shown on screen as
                    // description, the title and the banner image.
                    ShareUtil.share4(getActivity(), model.url, tv_time.getText().toString(), model.info.title, model.info.imgUrl);
                }
                break;
            case R.id.bt_reload:
                loadActivityInfo();
                break;
        }
    }

    /**
     * Reloads after an enrolment so the count and the button state reflect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEnrollEvent(CommunityActivityEnrollEvent event) {
        loadActivityInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is released only if it exists.
        if (webView != null) {
            webView.release();
        }
    }
}

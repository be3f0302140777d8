/*
 * Shows one community-activity enrollment. startAct opens the screen through the starter aspect
 * with the enrollment id. Once the activity exists, loadEnrollInfo fetches the details into
 * enrollInfo, and bindEnrollInfo fills the banner, title, place, time, counts, status button and
 * QR code. The status button's label doubles as state, since onClick only navigates to evaluation
 * when it reads "去评价".
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollInfoResp;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Necessary;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.ViewUtils;
import com.velriria.horoysdk.util.ZXingUtils;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.fragment_community_activity_enroll_info)
@Title("活动详情")
public class CommunityActivityEnrollInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled by the static initializer before any call to startAct, which reads it to build each
     * join point.
     */
    private static JoinPoint.StaticPart startActPart = null;
    @BindView(R.id.iv_qr_code)
    ImageView zxing_image;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_status)
    ButtonBgUi tv_status;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_enroll)
    TextView tv_enroll;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_enroll_count)
    TextView tv_enroll_count;
    @BindView(R.id.ll_qr_code)
    ViewGroup ll_qr_code;
    /**
     * Marked as an extra and sent as the only key of the info request.
     */
    @Extra
    String id;

    /**
     * Null until the first successful load; the status button gets its evaluate label only from
     * bindEnrollInfo, so onClick reads this only after it is set.
     */
    CommunityActivityEnrollListResp.Model enrollInfo;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommunityActivityEnrollInfoFragment.java",
                CommunityActivityEnrollInfoFragment.class);
        startActPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct",
                        "com.android.horoy.horoycommunity.fragment.CommunityActivityEnrollInfoFragment",
                        "android.content.Context:java.lang.String", "from:id", "", "void"), 73);
    }

    @Starter
    public static void startAct(Context context, @Necessary String id) {
        try {
            // startAct is static, so the join point has no this or target; the aspect decides
            // whether the closure proceeds to startActBody.
            JoinPoint point = Factory.makeJP(startActPart, null, null, context, id);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {context, id, point};
            aspect.aroundStarter(new CommunityActivityEnrollInfoFragment$StartActClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setBottomLineVisible(false);
        loadEnrollInfo();
    }

    private void loadEnrollInfo() {
        loadDialog.show();
        // Inside this callback the int id parameter of onError and onAfter shadows the fragment's
        // String id field.
        HttpApi.getCommunityActivityEnrollInfo(this, id, new ToErrorCallback<CommunityActivityEnrollInfoResp>() {
            @Override
            public void onSuccess(@NonNull CommunityActivityEnrollInfoResp communityActivityEnrollInfoResp) {
                // A missing result is raised before enrollInfo is touched, so any earlier value
                // survives and the content view is not shown.
                if (communityActivityEnrollInfoResp.result == null) {
                    throw new RuntimeException("没有获取到报名详情");
                }
                enrollInfo = communityActivityEnrollInfoResp.result;
                bindEnrollInfo();
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Passes the fragment, which implements View.OnClickListener, to the error view.
                loadStatusView.showError(CommunityActivityEnrollInfoFragment.this);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void bindEnrollInfo() {
        if (enrollInfo == null) {
            return;
        }
        ImageLoader.load(this, enrollInfo.imgUrl, iv_banner);
        // Banner height is 35% of screen width, e.g. a 1080-pixel screen gives (int)(1080 × 0.35)
        // = 378.
        ViewUtils.setSize(iv_banner, null, (int) (DeviceUtils.getScreenWidth() * 0.35f));
        tv_activity_title.setText(enrollInfo.title);
        tv_addr.setText(String.format("地点：%s", enrollInfo.addr));
        tv_time.setText(String.format("时间：%s - %s"
                , TimeUtils.formatTime(enrollInfo.beginDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2)
                , TimeUtils.formatTime(enrollInfo.endDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2)));
        String unit;
        // limitUnit "1" counts households (户); any other value, including null, counts people (人).
        if ("1".equals(enrollInfo.limitUnit)) {
            unit = "户";
        } else {
            unit = "人";
        }
        // With 12 enrolled, unit 人 and limit 50 this reads "12人报名 / 限50人参与"; a limit of 0 means
        // unlimited, giving "12人报名 / 不限人数". The enrolled count is passed again so that substring
        // is coloured red.
        tv_enroll.setText(CharSequenceUtils.createColorText(String.format("%s%s报名 / %s", enrollInfo.enrollCount, unit, enrollInfo.upperLimitCount == 0 ? String.format("不限%s数", unit) : String.format("限%s%s参与", enrollInfo.upperLimitCount, unit)), "" + enrollInfo.enrollCount, R.color.text_red));
        tv_enroll_count.setVisibility("1".equals(enrollInfo.limitUnit) ? View.VISIBLE : View.GONE);
        tv_enroll_count.setText(String.format("参与人数：%s人", enrollInfo.houseEnrollCount));
        // 04 is not started, 05 in progress and 06 ended, where 06 shows "去评价" until isCommented
        // is non-zero; any other code hides the button, and a null status makes the string switch
        // throw NullPointerException.
        switch (enrollInfo.status) {
            case "05":
                tv_status.setText("进行中");
                break;
            case "04":
                tv_status.setText("待开始");
                break;
            case "06":
                if (enrollInfo.isCommented == 0) {
                    tv_status.setText("去评价");
                } else {
                    tv_status.setText("已结束");
                }
                break;
            default:
                tv_status.setVisibility(View.GONE);
                break;
        }
        if (StringUtils.isEmpty(enrollInfo.qrcodeUrl)) {
            ll_qr_code.setVisibility(View.GONE);
        } else {
            zxing_image.setImageBitmap(ZXingUtils.createQrBitmap(enrollInfo.qrcodeUrl, 400));
        }
    }

    @Override
    @OnClick(R.id.tv_status)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_status:
                // The label is the only state checked, so the "去评价" text here must match the one
                // set in bindEnrollInfo or evaluation navigation stops.
                if (!"去评价".equals(tv_status.getText().toString())) {
                    return;
                }
                CommunityActivityEvaluateFragment.startAct(getActivity(), enrollInfo.activityId);
                break;
            // Not covered by the OnClick annotation, so this case runs only when the fragment
            // itself is registered as a click listener; it reruns the whole load.
            case R.id.bt_reload:
                loadEnrollInfo();
                break;

        }
    }

    // Body of startAct, run through the starter aspect.
    static final void startActBody(Context context, String id, JoinPoint point) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

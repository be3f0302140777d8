/*
 * Shows the signed-in user's name, avatar and points, and sends each tapped entry either to a web
 * page or to a native screen. onResume requests the points every time. It also requests the
 * per-entry URL config until a response has been stored. onClick reads that stored config, so
 * until it arrives every tap goes to the native screen. The name and avatar come from the locally
 * held user info. They are filled when the activity is created and again when an enabled MineEvent
 * arrives on the main thread.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.MineOrdersActivity;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.activity.PersonalInformationActivity;
import com.android.horoy.horoycommunity.activity.SettingsActivity;
import com.android.horoy.horoycommunity.event.MineEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.IntegralInfoResp;
import com.android.horoy.horoycommunity.model.MineInfoResp;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.CircleImageView;
import com.velriria.horoysdk.util.StringUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_mine)
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * URL config from getMineInfo. It stays null until the first successful response and is then
     * kept, so after one success it is never fetched again.
     */
    MineInfoResp.Result mineInfo;

    @BindView(R.id.mine_crop_image) CircleImageView cropImageView;
    @BindView(R.id.mine_name) TextView mine_name;
    @BindView(R.id.bt_integral) TextView bt_integral;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    /**
     * With no user info held, it returns without touching the views, so the name and avatar stay
     * as they were.
     */
    public void initView() {
        UserInfoModel user = AcM.getInstance().getUserInfo();
        if (user == null) {
            return;
        }

        mine_name.setText(user.getNickName());
        ImageLoader.load(this, user.getHeadImgUrl(), cropImageView);
    }

    @OnClick({R.id.layout_user, R.id.my_coupon, R.id.mine_setting, R.id.mine_feedback, R.id.bt_integral,
            R.id.my_collection, R.id.my_release, R.id.mine_message_center, R.id.mine_orders, R.id.mine_space,
            R.id.mine_order, R.id.my_enroll})
    @Override
    public void onClick(View v) {
        // Every case has the same order: if a config is stored and its URL for this entry is
        // non-empty, open that URL as a web page and return; otherwise start the native screen.
        // For example, tapping my_collection when faviUrl is empty opens
        // ReleaseCollectedTopicListFragment with 2, the list that my_release opens with 1.
        switch (v.getId()) {
            case R.id.layout_user:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.userInfoUrl)) return;
                // 个人信息
                startActivity(new Intent(getContext(), PersonalInformationActivity.class));
                break;
            case R.id.bt_integral:
                // 积分
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.scoreUrl)) return;
                IntegralMyFragment$Starter.startAct(getActivity());
                break;
            case R.id.mine_message_center:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.noticeUrl)) return;
                // 消息中心
                MessageListFragment.startAct(getActivity());
                break;
            case R.id.mine_orders:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.reportUrl)) return;
                // 我的报修
                startActivity(new Intent(getContext(), MineOrdersActivity.class));
                break;
            case R.id.mine_space:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.houseUrl)) return;
                // 我的空间
                startActivity(new Intent(getContext(), MineSpaceActivity.class));
                break;
            case R.id.mine_order:
                // 我的预约
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.orderUrl)) return;
                SKMyOrderListIndexFragment.startAct(getActivity());
                break;
            case R.id.my_coupon:
                // 我的优惠券
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.couponsUrl)) return;
                SKMyCouponListFragment.startAct(getActivity());
                break;
            case R.id.my_collection:
                // 我的收藏
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.faviUrl)) return;
                ReleaseCollectedTopicListFragment.startAct(getActivity(), 2);
                break;
            case R.id.my_enroll:
                // 我的活动
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.enrollUrl)) return;
                CommunityActivityMyEnrollIndexFragment.startAct(getActivity());
                break;
            case R.id.my_release:
                // 我的发布
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.pubUrl)) return;
                ReleaseCollectedTopicListFragment.startAct(getActivity(), 1);
                break;
            case R.id.mine_feedback:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.sugUrl)) return;
                // 意见反馈
                SuggestionFragment.startAct(getActivity(), 1);
                break;
            case R.id.mine_setting:
                if (mineInfo != null && openUrlIfPresent(getActivity(), mineInfo.settingUrl)) return;
                // 设置
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when it has opened the web page, which is what lets each caller return
     * early. A URL that StringUtils.isEmpty treats as empty gives false and nothing opens. The
     * page is started with an empty title.
     */
    private static boolean openUrlIfPresent(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        BaseWebFragment.start(context, url, "");
        return true;
    }

    private void loadIntegral() {
        HttpApi.getMyIntegrals(this, new ToErrorCallback<IntegralInfoResp>() {
            @Override
            public void onSuccess(@NonNull IntegralInfoResp resp) {
                // For example, a totalScore of 120 shows as the points label followed by 120.
                bt_integral.setText(String.format("积分 %s", resp.result.userScore.totalScore));
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int callbackId) {
                super.onError(call, e, callbackId);
                // After the base callback handles the error, the label shows dashes in place of
                // the number, so a stale score is not left on screen.
                bt_integral.setText("积分 ---");
            }
        });
    }

    private void loadMineInfo() {
        // Skips the request once a config is stored. While it is still null, each resume sends a
        // new request, and the last success to arrive is the one kept.
        if (mineInfo != null) {
            return;
        }
        HttpApi.getMineInfo(null, new ToErrorCallback<MineInfoResp>() {
            @Override
            public void onSuccess(@NonNull MineInfoResp resp) {
                // A response whose result is null leaves mineInfo null, so the next resume asks
                // again.
                mineInfo = resp.result;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points reload on every resume, so the label picks up changes made on screens opened from
        // here.
        loadIntegral();
        loadMineInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MineEvent event) {
        // Events with enabled false are ignored and the header stays as it is.
        if (event.getEnabled()) {
            initView();
        }
    }
}

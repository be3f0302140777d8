/*
 * Shows the pay result. For Alipay the result arrives as an extra; otherwise the WeChat SDK parses
 * the launching Intent and calls onResp. Both paths end in showResult, which posts pay events and
 * then adds a result fragment chosen by PayUtil.orderType, unless an H5 caller asked to hide it.
 * It reads static state in JsInterface and PayUtil.
 */
package com.android.horoy.horoycommunity.wxapi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.JsPayResultEvent;
import com.android.horoy.horoycommunity.event.PayFinishEvent;
import com.android.horoy.horoycommunity.fragment.CarAndPropertyPayResultFragment;
import com.android.horoy.horoycommunity.fragment.SKPayResultFragment;
import com.android.horoy.horoycommunity.util.JsInterface;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页：微信支付由微信回调打开，支付宝支付由 WXPayEntryActivity$Starter 打开
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Read from the Intent extra of this name: 1 is success, 2 cancelled, 0 failure, the same
     * codes onResp maps to.
     */
    @Extra
    @PayUtil.PayResult
    int payResult;

    @Extra
    boolean isAliPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        initState();
        // On recreation the fragment manager restores the result fragment, so it is not added or
        // handled again.
        if (savedInstanceState != null) return;
        if (isAliPay) {
            showResult(payResult);
        } else {
            WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a payment closes the screen and shows nothing.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // 0 成功，-2 取消，其余失败
        showResult(resp.errCode == 0 ? 1 : resp.errCode == -2 ? 2 : 0);
    }

    private void showResult(@PayUtil.PayResult int result) {
        // Only success (1) posts PayFinishEvent.
        if (result == 1) EventBus.getDefault().post(new PayFinishEvent());
        // H5 发起的支付先把结果回传给网页
        boolean isH5Pay = JsInterface.jsPayReqeustObj != null;
        if (isH5Pay) {
            EventBus.getDefault().post(new JsPayResultEvent(result));
            // When isHidePayResult is set, the result goes only to the web page, and this screen
            // closes without adding a fragment.
            if (JsInterface.isHidePayResult) {
                finish();
                return;
            }
        }
        // 订单类型 3 为秒杀订单
        Fragment fragment = "3".equals(PayUtil.orderType)
                ? SKPayResultFragment.getInstance(result)
                : CarAndPropertyPayResultFragment.getInstance(result, isH5Pay);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }
}

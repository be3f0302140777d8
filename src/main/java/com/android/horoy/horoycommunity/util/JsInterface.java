/*
 * Exposes native functions to a WebView's JavaScript: user session data, a native payment flow,
 * and relaying coupon-order events back to the page. A payment starts in hryPay, and
 * startPayAction then shows a channel dialog on the main thread and calls PayUtil.pay. The outcome
 * reaches the page as an integer through setJsPayCallBack, sent on cancel, on error, or from a
 * JsPayResultEvent. Each instance registers with EventBus on construction, and release unregisters
 * it and clears the pending request state.
 */
package com.android.horoy.horoycommunity.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CouponOrderEvent;
import com.android.horoy.horoycommunity.event.JsPayResultEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.common.BaseJSInterface;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 供web调用
 */
@Keep
public class JsInterface extends BaseJSInterface {

    /**
     * Set when a channel is submitted and cleared in onAfter. While it is set, a second submit
     * only shows a notice.
     */
    private boolean isPayLoading = false;
    /**
     * Static, so the pending payment request is shared by every instance. setJsPayCallBack
     * addresses the result with it and clears it afterwards.
     */
    public static JSONObject jsPayReqeustObj;
    public static boolean isHidePayResult = true;
    /**
     * Holds the last goNativeFun URL that contains couponDelivery, until a CouponOrderEvent
     * consumes it.
     */
    private String couponDeliveryRequestParam = "";

    public JsInterface(@NonNull View webView) {
        super(webView);
        // Registering here means each instance receives payment and coupon events until release
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the static pending request, which other instances also see.
        jsPayReqeustObj = null;
        couponDeliveryRequestParam = null;
    }

    /**
     * 获取用户会话、姓名、头像及应用信息
     */
    @JavascriptInterface
    public void getUserInfo(String param) {
        L.i("web", "接收到js调用：getUserInfo:" + param);
        try {
            UserInfoModel userInfo = AcM.getInstance().getUserInfo();
            JSONObject obj = new JSONObject();
            // Without a logged-in user, the id part is empty: project P1 gives P1_ before the
            // character transformation below.
            String sessionId = ProjectManager.getInstance().getSelectedProjectCode() + "_" + (userInfo == null ? "" : userInfo.getUserId());
            obj.put("sessionId", StringUtils.joinChars(StringUtils.shiftChars(sessionId, 45)));
            obj.put("userName", userInfo == null ? "" : userInfo.getUserName());
            obj.put("headImg", userInfo == null || StringUtils.isEmpty(userInfo.getHeadImgUrl()) ? "" : userInfo.getHeadImgUrl());
            obj.put("versionName", PacketUtils.getVersionName());
            obj.put("app", ResourceUtils.getString(R.string.http_app_name));
            setJsCallBack(param, obj.toString());
        } catch (Exception e) {
            // Failures are logged and not reported to the page.
            L.e("web", e);
        }
    }

    /**
     * 显示支付方式选择弹框，并且在发起支付后告知H5
     */
    @JavascriptInterface
    public void hryPay(String param) {
        L.i("web", "接收到js调用：hryPay:" + param);
        try {
            JSONObject object = new JSONObject(param);
            JSONArray channels = object.optJSONArray("paymentChannel");
            // A missing or empty paymentChannel array aborts the call: the catch below shows this
            // message in a toast, and no dialog is shown.
            if (channels == null || channels.length() == 0) {
                throw new RuntimeException("没有获取到可选支付渠道");
            }
            String[] array = new String[channels.length()];
            for (int i = 0; i < channels.length(); i++) {
                array[i] = channels.optString(i);
            }
            String hideNativeResultView = object.optString("hideNativeResultView");// 是否隐藏原生显示的支付结果，1:隐藏
            String orderType = object.optString("orderType");
            String sourceOrderNo = object.optString("sourceOrderNo");// 来源订单号
            // optDouble yields NaN for absent or non-numeric fields, and that value later reaches
            // PayUtil.pay as the text NaN.
            double totalAmount = object.optDouble("totalAmount");// 订单总金额
            double payAmount = object.optDouble("payAmount");// 支付金额
            String orderBusiness = object.optString("orderBusiness");
            String description = object.optString("description");// 交易描述
            startPayAction(hideNativeResultView, orderType, sourceOrderNo, totalAmount, payAmount, orderBusiness, description, array);
            // Saved only after the dialog has been scheduled. If parsing or startPayAction throws,
            // the previous value is left in place.
            jsPayReqeustObj = object;
        } catch (Exception e) {
            L.e("web", e);
            To.showInfo("支付调用失败：" + e.getMessage());
        }
    }

    public void startPayAction(final String hideNativeResultView, final String orderType, final String sourceOrderNo,
                               final double totalAmount, final double payAmount, final String orderBusiness,
                               final String description, @PayUtil.PayChannel final String[] payChannels) {
        // Payment needs an Activity to host the dialog. Without one, the call returns silently and
        // the page never gets a result.
        if (webView == null || !(webView.getContext() instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        // JavaScript bridge calls arrive on a background thread, so the dialog is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new PayChannelDialog(activity, new PayChannelDialog.Callback() {
                    @Override
                    public void onSubmit(String payChannel, int position, String setNum) {
                        if (isPayLoading) {
                            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
                            return;
                        }
                        isPayLoading = true;
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).loadDialog.show();
                        }
                        // Amounts are turned into text by string concatenation, so 12.5 stays 12.5
                        // and 10 becomes 10.0.
                        PayUtil.pay(activity, payChannel, orderType, orderBusiness, totalAmount + "", payAmount + "", sourceOrderNo, description, new ToErrorCallback<BaseResultModel>() {
                            @Override
                            public void onSuccess(@NonNull BaseResultModel body) {
                                // On success no result is sent to the page here. The callback only
                                // records whether hideNativeResultView was 1.
                                isHidePayResult = "1".equals(hideNativeResultView);
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                                super.onError(call, e, id);
                                // An error reports result 0, while a cancelled dialog below
                                // reports 2.
                                setJsPayCallBack(0);
                            }

                            @Override
                            public void onAfter(int id) {
                                // Re-enables submission and hides the loading dialog that was
                                // shown before the request.
                                isPayLoading = false;
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).loadDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // When the dialog reports a cancel, the page receives result 2 and no
                        // payment is attempted.
                        setJsPayCallBack(2);
                    }
                }, payChannels).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(JsPayResultEvent event) {
        if (event != null) {
            setJsPayCallBack(event.result);
        }
    }

    public void setJsPayCallBack(@PayUtil.PayResult int result) {
        try {
            JSONObject object = new JSONObject();
            object.put("result", result);
            // With no pending request, jsPayReqeustObj is null, so this throws and the exception
            // is only logged.
            setJsCallBack(jsPayReqeustObj.toString(), object.toString());
        } catch (Exception e) {
            L.e("web", e);
        }
        // Cleared in every case, so each stored request receives at most one result through this
        // method.
        jsPayReqeustObj = null;
    }


    /**
     * 记录优惠券下单请求，下单事件到达时回调H5
     */
    @Override
    @JavascriptInterface
    public void goNativeFun(String url) {
        // Each later call overwrites the stored URL, so only the most recent couponDelivery
        // request can get a reply.
        super.goNativeFun(url);
        if (!StringUtils.isEmpty(url) && url.contains("couponDelivery")) {
            couponDeliveryRequestParam = url;
        }
    }

    @Subscribe
    public void onCouponOrderEvent(CouponOrderEvent event) {
        // The event's status is matched as a substring of the stored URL: status 3 matches any
        // stored URL that contains the character 3.
        if (!StringUtils.isEmpty(couponDeliveryRequestParam) && couponDeliveryRequestParam.contains(event.status + "")) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("deliverAddress", event.orderNo);
                obj.put("deliverTimeStamp", event.deliverTimeStamp);
                setJsCallBack(couponDeliveryRequestParam, obj.toString());
            } catch (Exception e) {
            }
        }
        // The stored request is dropped after any event, matching or not, so it is answered at
        // most once.
        couponDeliveryRequestParam = null;
    }
}

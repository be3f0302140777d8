/*
 * Starts a payment through one of three channel codes and keeps some payment state in static
 * fields and shared preferences. payWithExtra first records the order type, then, by channel, asks
 * the server for channel data. It hands the reply to AlipayHelper, to the WeChat pay SDK or to a
 * WeChat mini program launch. It forwards success, error and completion to the caller's callback,
 * and pay is the same call with no extra data. When the mini program request is refused,
 * cancelPendingPay reports the order in pendingPayOrderNo as failed. The remaining methods store a
 * parking payment model, a house code and a pending order number with its amount.
 */
package com.android.horoy.horoycommunity.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.AliPayResult;
import com.android.horoy.horoycommunity.model.EBankPayResp;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.model.WXPayResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.To;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

/**
 * 支付工具类
 */
public class PayUtil {

    /**
     * Marker annotation with no members, so it constrains no value.
     */
    public @interface PayResult {
    }

    /**
     * Marks channel codes; payWithExtra acts on "01", "02" and "04", and any other value takes its
     * default branch.
     */
    public @interface PayChannel {
    }

    public @interface OrderType {
    }

    public @interface OrderBusiness {
    }

    /**
     * Read by cancelPendingPay, which does nothing while this is empty and sets it to null once
     * the failure report returns.
     */
    public static String pendingPayOrderNo;//记录未完成的待支付的账单id
    /**
     * Set together with pendingOrderAmount, only by setPendingOrder; nothing in this class reads
     * either field.
     */
    public static String pendingOrderNo;
    public static double pendingOrderAmount;//记录未完成的待支付的金额
    /**
     * Overwritten at the start of every payWithExtra call, so it holds the type of the latest
     * payment attempt, even one with an invalid channel.
     */
    @OrderType
    public static String orderType;

    /**
     * 支付
     */
    public static void pay(final Activity activity, @PayChannel String payChannel, @OrderType final String orderType, @OrderBusiness String orderTypes, String orderNo,
                           String property, String payNo, String amount, final ToErrorCallback<BaseResultModel> callback) {
        // Delegates with extraType 0 and extra null, so callers without extra data get exactly the
        // payWithExtra flow.
        payWithExtra(activity, payChannel, orderType, orderTypes, orderNo, property, payNo, amount, 0, null, callback);
    }

    /**
     * 支付（带额外信息）
     */
    public static void payWithExtra(final Activity activity, @PayChannel String payChannel, @OrderType final String orderType, @OrderBusiness String orderTypes, String orderNo,
                                    String property, String payNo, String amount, int extraType, String extra, final ToErrorCallback<BaseResultModel> callback) {
        PayUtil.orderType = orderType;
        switch (payChannel) {
            case "01":
                // The activity is passed as the request source only when it implements HttpFrom,
                // otherwise null; the literal "01" and the two empty strings are the same fixed
                // arguments in all three channel requests.
                HttpApi.getAlipayData(activity instanceof HttpFrom ? (HttpFrom) activity : null,
                        orderType, orderTypes, payNo, orderNo, property, payChannel, "01",
                        amount, "", "", extra, extraType, new ToErrorCallback<AliPayResult>() {

                            @Override
                            public void onSuccess(@NonNull AliPayResult data) {
                                // The Alipay order data is handed over before the caller hears of
                                // success, so callback.onSuccess means the payment was started,
                                // not that it finished.
                                AlipayHelper.pay(activity, data.getResult());
                                if (callback != null) {
                                    callback.onSuccess(data);
                                }
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception resp, int id) {
                                // super.onError runs first so the base class's own error handling
                                // still happens before the error is forwarded.
                                super.onError(call, resp, id);
                                if (callback != null) {
                                    callback.onError(call, resp, id);
                                }
                            }

                            @Override
                            public void onAfter(int id) {
                                if (callback != null) callback.onAfter(id);
                            }

                        });
                break;
            case "02":
                HttpApi.getWxPayData(activity instanceof HttpFrom ? (HttpFrom) activity : null,
                        orderType, orderTypes, payNo, orderNo, property, payChannel, "01",
                        amount, "", "", extra, extraType, new ToErrorCallback<WXPayResult>() {

                            @Override
                            public void onSuccess(@NonNull WXPayResult data) {
                                WXPayResult.WXPayModel wxPayModel = data.getResult();
                                // A reply without a pay model is turned into an error through this
                                // callback's own onError, so the caller gets onError and never
                                // onSuccess for it.
                                if (wxPayModel == null) {
                                    onError(null, new Exception(ResourceUtils.getString(R.string.request_data_error)), 0);
                                    return;
                                }

                                // The SDK request is filled field by field from the server's pay
                                // model, with packageValue fixed to the constant the WeChat pay
                                // SDK uses for app payments.
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayModel.getAppid(), false);
                                api.registerApp("YOUR_WX_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = wxPayModel.getAppid();
                                request.partnerId = wxPayModel.getPartnerid();
                                request.prepayId = wxPayModel.getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = wxPayModel.getNoncestr();
                                request.timeStamp = wxPayModel.getTimestamp();
                                request.sign = wxPayModel.getSign();
                                api.sendReq(request);
                                // The install check comes after sendReq and only shows a notice;
                                // the caller is still told of success either way.
                                if (!api.isWXAppInstalled()) To.showInfo("未检测到微信");
                                if (callback != null)
                                    callback.onSuccess(data);
                            }

                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception resp, int id) {
                                super.onError(call, resp, id);
                                if (callback != null) callback.onError(call, resp, id);
                            }

                            @Override
                            public void onAfter(int id) {
                                if (callback != null) callback.onAfter(id);
                            }

                        });
                break;

            case "04":
                // This channel uses a GenCallback whose raw response is cast to EBankPayResp, and
                // its errors are forwarded without a super call.
                HttpApi.EBankPay(activity instanceof HttpFrom ? (HttpFrom) activity : null,
                        orderType, orderTypes, payNo, orderNo, property, payChannel, "01",
                        amount, "", "", extra, extraType, new GenCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (callback != null)
                                    callback.onError(call, e, id);
                            }

                            @Override
                            public void onResponse(Object response, int id) throws Exception {
                                try {
                                    EBankPayResp req = (EBankPayResp) response;
                                    // Code 10000 counts as success: the reply's jsAppId and
                                    // jsAppUrl open the release build of a mini program. Any other
                                    // code shows the reply's description and cancels the pending
                                    // payment.
                                    if (req.code == 10000) {
                                        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
                                        WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                                        req1.userName = req.result.jsAppId; // 小程序原始id
                                        req1.path = req.result.jsAppUrl; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                        req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                        api.sendReq(req1);
                                        if (callback != null)
                                            callback.onSuccess(req);
                                    } else {
                                        To.showInfo((req.getDesc()));
                                        PayUtil.cancelPendingPay(activity);
                                    }
                                } catch (Exception e) {
                                    // An exception in the block above, such as from a null result,
                                    // takes the same path as a rejected code.
                                    To.showInfo((((EBankPayResp) response).getDesc()));
                                    PayUtil.cancelPendingPay(activity);
                                }

                            }

                            @Override
                            public void onAfter(int id) {
                                if (callback != null) callback.onAfter(id);
                            }
                        });
                break;

            // For an unknown channel, e.g. "03", no request is made, so onError and then onAfter
            // are both called here with id 0.
            default:
                if (callback != null) {
                    callback.onError(null, new Exception("支付渠道参数错误"), 0);
                    callback.onAfter(0);
                }
                break;
        }
    }

    //取消支付
    public static void cancelPendingPay(Activity activity) {
        // Without a pending order number there is nothing to report.
        if (TextUtils.isEmpty(pendingPayOrderNo))
            return;
        HttpApi.postPayFaild(activity instanceof HttpFrom ? (HttpFrom) activity : null,
                pendingPayOrderNo, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel data) {
                        pendingPayOrderNo = null;
                        L.e("支付取消成功");
                    }

                    // onAfter also clears the number, so it is reset even when onSuccess does not
                    // run, as long as onAfter is called.
                    @Override
                    public void onAfter(int id) {
                        pendingPayOrderNo = null;
                        L.e("支付取消失败");
                    }
                });
    }

    public static void saveParkingPaymentModel(ParkingPaymentModel paymentModel) {
        // A null model is ignored, leaving any previously stored model in place; otherwise the
        // model is stored as JSON under the key that getParkingPaymentModel reads.
        if (paymentModel != null)
            SpUtils.putString("SP_KEY_PARKING_PAYMENT_MODEL", GsonUtils.toJson(paymentModel));
    }

    /**
     * Reads back the JSON written by saveParkingPaymentModel as a ParkingPaymentModel.
     */
    public static ParkingPaymentModel getParkingPaymentModel() {
        return SpUtils.getObject("", "SP_KEY_PARKING_PAYMENT_MODEL", ParkingPaymentModel.class);
    }

    public static void setPropertyHouseCode(String houseCode) {
        SpUtils.putString("PropertyHouseCode", houseCode);
    }

    public static String getPropertyHouseCode() {
        // null is the fallback passed for when no house code was stored.
        return SpUtils.getString("PropertyHouseCode", null);
    }

    /**
     * Leaves pendingPayOrderNo untouched, so it has no effect on what cancelPendingPay reports.
     */
    public static void setPendingOrder(String pendingOrderNo, double orderAmount) {
        PayUtil.pendingOrderNo = pendingOrderNo;
        pendingOrderAmount = orderAmount;
    }
}

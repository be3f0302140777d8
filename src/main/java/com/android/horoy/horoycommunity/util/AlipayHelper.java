/*
 * Runs an Alipay payment off the main thread and reports the outcome by opening WXPayEntryActivity
 * through its Starter. pay starts a worker thread that blocks in PayTask.payV2, then posts the
 * result map to a handler bound to the main looper. The handler maps resultStatus to 1 for
 * success, 2 for cancel and 0 for anything else.
 */
package com.android.horoy.horoycommunity.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.android.horoy.horoycommunity.wxapi.WXPayEntryActivity$Starter;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.Map;

/**
 * 支付宝相关
 */
public class AlipayHelper {

    /**
     * Bound to the main looper so that the result screen is started on the UI thread, even though
     * the message comes from the worker thread.
     */
    private static Handler payResultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Falls back to the application context when no activity is on top, so the result
            // screen can still be launched.
            Context topActivity = ActivityManager.getInstance().getTopActivity();
            if (topActivity == null) {
                topActivity = ContextUtils.getAppContext();
            }

            try {
                Map<String, String> payMap = (Map<String, String>) msg.obj;
                String resultStatus = payMap.get("resultStatus");
                // A missing resultStatus makes the switch throw NullPointerException. Like any
                // unknown code, this ends in the catch block and result 0.
                switch (resultStatus) {
                    case "9000":  // 支付成功
                        WXPayEntryActivity$Starter.startMe(topActivity, 1, true);
                        break;
                    case "6001":    // 取消支付
                        WXPayEntryActivity$Starter.startMe(topActivity, 2, true);
                        break;
                    default:
                        throw new Exception("支付错误");
                }
            } catch (Exception e) {
                L.e(e);
                WXPayEntryActivity$Starter.startMe(topActivity, 0, true);
            }
        }
    };

    /**
     * 调用支付宝支付
     */
    public static void pay(final Activity activity, final String orderInfo) {
        if (StringUtils.isEmpty(orderInfo)) {
            To.showInfo("订单信息缺失");
            return;
        }

        // payV2 waits for Alipay to return, so it runs on its own thread. The Activity passed to
        // pay is handed to PayTask.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = new PayTask(activity).payV2(orderInfo, true);
                payResultHandler.sendMessage(msg);
            }
        });
        payThread.start();

    }

}

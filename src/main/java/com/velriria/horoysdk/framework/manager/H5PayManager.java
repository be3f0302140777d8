/*
 * Decides, for each WebView navigation, whether a payment link may go through. Payment-gateway
 * pages and weixin or alipay scheme links are allowed only when the current page is itself a
 * gateway page or matches the whitelist sent by the server. Allowed scheme links are handed to
 * other apps through an ACTION_VIEW intent. The whitelist and a noLimit flag that turns the check
 * off are loaded from CommonHttpApi on first use and kept in static fields.
 */
package com.velriria.horoysdk.framework.manager;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.model.H5PayWhiteListResp;
import com.velriria.horoysdk.framework.view.BaseNativeWebView;
import com.velriria.horoysdk.framework.view.BaseWebView;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 处理web H5支付的manager
 */
public class H5PayManager {

    /**
     * Scheme and host prefixes; the page host must equal the prefix host followed by ".com".
     */
    private static final String[] paymentUrlPrefixes = new String[]{
            "http://wx.tenpay",
            "https://wx.tenpay",
            "http://maliprod.alipay",
            "https://maliprod.alipay",
            "http://mclient.alipay",
            "https://mclient.alipay",
            "http://wapcashier.alipay",
            "https://wapcashier.alipay",
            "http://mc.alipay",
            "https://mc.alipay",
            "http://wappaygw.alipay",
            "https://wappaygw.alipay"
    };

    /**
     * Stays null until a response arrives, so isUrlInWhiteList keeps asking for it until then.
     */
    private static List<String> whiteList;
    private static boolean noLimit = false;

    public static boolean shouldOverrideUrl(View webView, String newUrl) {
        if (newUrl == null) {
            return false;
        }
        String currentUrl = getCurrentUrl(webView);
        L.i("web", String.format("shouldOverrideUrlLoading：\nnewUrl：%s\ncurrentUrl：%s", newUrl, currentUrl));
        if (isPaymentUrl(newUrl)) {//wap客户端H5支付
            if (isPaymentUrl(currentUrl) || isUrlInWhiteList(currentUrl)) {
                return false;
            } else {
                To.showInfo("当前域名没有支付权限！50");
                return true;
            }
        }

        // A weixin pay link is always consumed, whether it is opened or refused.
        if (newUrl.startsWith("weixin://wap/pay?")) {//微信的url
            if (isPaymentUrl(currentUrl) || isUrlInWhiteList(currentUrl)) {
                openWeixin(webView, newUrl);
            } else {
                To.showInfo("当前域名没有支付权限！51");
            }
            return true;
        }
        //阿里的优先级最低
        //支付宝 alipay 协议
        if (newUrl.startsWith("alipay")) {
            if (isPaymentUrl(currentUrl) || isUrlInWhiteList(currentUrl)) {
                openAlipay(webView, newUrl);
            } else {
                To.showInfo("当前域名没有支付权限！52");
            }
            return true;
        }
        return false;
    }

    public static void loadWhiteList() {
        if (whiteList != null) {
            return;
        }
        CommonHttpApi.getH5PayWhiteList(null, new GenCallback<H5PayWhiteListResp>() {
            @Override
            public void onResponse(H5PayWhiteListResp response, int id) throws Exception {
                // Replaces both cached values at once from the server response; an error leaves
                // them as they were.
                noLimit = response.result.noLimit;
                whiteList = response.result.list;
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
            }
        });
    }

    private static boolean isPaymentUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        String origin = scheme.toLowerCase(Locale.US) + "://" + host.toLowerCase(Locale.US);
        for (String prefix : paymentUrlPrefixes) {
            if (origin.equals(prefix + ".com")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前页面是否在服务端下发的支付白名单中，白名单未加载时触发加载
     */
    private static boolean isUrlInWhiteList(String url) {
        // noLimit is checked before the list, so when the server sets it every page passes.
        if (noLimit) {
            return true;
        }
        if (whiteList == null) {
            // The load is asynchronous, so any check made before the list arrives is refused.
            loadWhiteList();
            return false;
        }
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        for (String allowUrl : whiteList) {
            // A plain, case-sensitive prefix test on the whole URL, scheme included.
            if (allowUrl != null && url.startsWith(allowUrl)) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    private static String getCurrentUrl(View webView) {
        String currentUrl = null;
        if (webView instanceof BaseWebView) {
            currentUrl = ((BaseWebView) webView).getUrl();
        }
        // If the view is both types, the BaseNativeWebView URL wins; an unknown view or a null URL
        // gives "".
        if (webView instanceof BaseNativeWebView) {
            currentUrl = ((BaseNativeWebView) webView).getUrl();
        }
        if (currentUrl == null) {
            currentUrl = "";
        }
        return currentUrl;
    }

    private static void openAlipay(View webView, String newUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(newUrl);
            intent.setData(uri);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            L.e("web", e);
        }
    }

    private static void openWeixin(View webView, String newUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(newUrl);
            intent.setData(uri);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            L.e("web", e);
            To.showInfo("微信调用出错，请检查是否安装微信");
            CrashReport.postCatchedException(new Exception("微信调用出错", e));
        }
    }
}

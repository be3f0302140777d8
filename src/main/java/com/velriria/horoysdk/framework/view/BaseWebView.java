/*
 * Plays the same role as the platform-based web view, but is built on the imported smtt WebView
 * classes. init applies a wider set of settings, exposes the Initor bridge as "Android", installs
 * the nested BaseWebViewClient and BaseWebChromeClient, and hooks the hosting BaseActivity's back
 * press to walk page history. The client logs page events and errors and hands URL loads to
 * H5PayManager. The chrome client shows JS alerts in the SDK AlertDialog and fills file inputs
 * with one photo from the top BaseActivity. The setter overrides warn when another client type is
 * installed, since that drops this behaviour. release ends the instance's life.
 */
package com.velriria.horoysdk.framework.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.common.BaseJSInterface;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.H5PayManager;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.To;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Map;

public class BaseWebView extends WebView {
    /**
     * Bridge from Initor. It may be null, in which case nothing is exposed to pages and release
     * skips it.
     */
    private BaseJSInterface jsInterface;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, javaScriptInterfaces, privateBrowsing);
        init();
    }

    /**
     * Runs from each constructor. Wide viewport with overview mode lays pages out at their
     * declared viewport width and zooms out to fit, and built-in zoom allows pinch zoom.
     */
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Process-wide static switch with no API level check here, enabled only when logging is
        // configured on.
        if (BaseConfig.loggable)
            WebView.setWebContentsDebuggingEnabled(true);

        // The constant comes from the platform WebSettings class because the mode values are
        // shared; the guard keeps it to API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        jsInterface = Initor.initor.getJsInterface(this);

        if (jsInterface != null) {
            addJavascriptInterface(jsInterface, "Android");
        }

        // These calls go through the overrides below. Both arguments are Base types, so no warning
        // is shown.
        setWebChromeClient(new BaseWebChromeClient());
        setWebViewClient(new BaseWebViewClient());

        // Only takes effect when the view's context is a BaseActivity. The assignment replaces
        // whatever callback the field held, so the last BaseWebView built in an activity owns the
        // back key.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).onBackPressedCallback = new BaseActivity.OnBackPressedCallback() {
                @Override
                public boolean onBackPressed() {
                    // Returns true after stepping back in page history, and false when no history
                    // remains, signalling that the press was not consumed.
                    if (canGoBack()) {
                        goBack();
                        return true;
                    } else {
                        return false;
                    }
                }
            };
        }

    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A client of another type is still installed; the only consequence is an info message.
        if (!(client instanceof BaseWebChromeClient)) {
            To.showInfo("请使用BaseWebChromeClient");
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (!(client instanceof BaseWebViewClient)) {
            To.showInfo("请使用BaseWebViewClient");
        }
        super.setWebViewClient(client);
    }

    public void clearCache() {
        try {
            // Passing true also removes the disk cache, not just memory. Any exception from either
            // call is ignored, so callers never see it.
            clearCache(true);
            clearFormData();
        } catch (Exception e) {
        }
    }

    public void release() {
        // Same teardown order as the platform view: blank page, bridge release, detach,
        // removeAllViews, onPause, then destroy. The view must not be used afterwards.
        loadUrl("about:blank");
        if (jsInterface != null) {
            jsInterface.release();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        onPause();
        destroy();
    }

    /**
     * Subclasses should call super in each override to keep the logging and H5PayManager routing.
     */
    public static class BaseWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            L.i("web", "onLoadResource:" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            L.i("web", "onPageStarted:" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            L.e("web", "onReceivedError:" + description + " " + failingUrl);
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Newer form of the error callback. Either argument may be null, so logging is skipped
            // unless both are present.
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            if (webResourceRequest != null && webResourceError != null) {
                L.e("web", "onReceivedError:"
                        + webResourceRequest.getUrl() + "\n"
                        + webResourceError.getErrorCode() + "\n"
                        + webResourceError.getDescription()
                );
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // H5PayManager decides. A true result means the WebView does not load the URL itself.
            return H5PayManager.shouldOverrideUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // No API level guard is needed here, unlike the platform view, because this request
            // type comes from the imported library.
            return H5PayManager.shouldOverrideUrl(view, request.getUrl().toString());
        }
    }

    public static class BaseWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            L.i("web", "onJsAlert: " + url + " " + message);

            // The dialog is shown without blocking and its button has no listener, so closing it
            // does nothing else.
            new AlertDialog(view.getContext())
                    .setContent(message)
                    .setPositiveButton("好的", null)
                    .show();

            // The result is confirmed at once, so the page's alert() returns before the user
            // closes the dialog. Returning true suppresses the default alert.
            result.confirm();
            return true;
        }

        @Override
        public void openFileChooser(final ValueCallback<Uri> uploadCallback, String acceptType, String capture) {
            L.i("web", "openFileChooser: acceptType：" + acceptType + " capture：" + capture);

            // Without a top BaseActivity the callback is answered with null, so the page's pending
            // request ends with no file.
            Activity activity = ActivityManager.getInstance().getTopActivity();
            if (activity == null || !(activity instanceof BaseActivity)) {
                uploadCallback.onReceiveValue(null);
                return;
            }

            ((BaseActivity) activity).requestPhoto(1, new RequestPhoto.RequestPhotoCallback() {
                @Override
                public void onPhotoBack(@NonNull File[] files) {
                    // This callback type takes one Uri, so only the first returned file is passed.
                    uploadCallback.onReceiveValue(Uri.fromFile(files[0]));
                }

                @Override
                public void onCanceled() {
                    uploadCallback.onReceiveValue(null);
                }
            });
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, final ValueCallback<Uri[]> uploadCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            L.i("web", "onShowFileChooser");

            Activity activity = ActivityManager.getInstance().getTopActivity();
            if (activity == null || !(activity instanceof BaseActivity)) {
                uploadCallback.onReceiveValue(null);
                // Returns true even on this path, having already answered the callback with null.
                return true;
            }

            ((BaseActivity) activity).requestPhoto(1, new RequestPhoto.RequestPhotoCallback() {
                @Override
                public void onPhotoBack(@NonNull File[] files) {
                    // Only the first file is passed, wrapped in the one-element array this
                    // callback expects.
                    uploadCallback.onReceiveValue(new Uri[]{Uri.fromFile(files[0])});
                }

                @Override
                public void onCanceled() {
                    uploadCallback.onReceiveValue(null);
                }
            });
            return true;
        }
    }
}

/*
 * Configures a platform WebView for hosted H5 pages. init turns on storage, file access, mixed
 * content and JavaScript, and exposes the bridge from Initor to pages as "Android". It also
 * installs a client that hands URL loads to H5PayManager and injects an image-fitting script after
 * each page, plus a chrome client that answers file inputs with a photo from the top BaseActivity.
 * deferJavaScript changes the load sequence on Android O and later: the first load runs with
 * JavaScript off, then onPageFinished turns it on and reloads once. release tears the view down
 * and must be the last call on the instance.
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
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.common.BaseJSInterface;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.H5PayManager;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.L;

import java.io.File;

public class BaseNativeWebView extends WebView {
    /**
     * Bridge object from Initor. It may be null, in which case pages get no "Android" object and
     * release skips it.
     */
    private BaseJSInterface jsInterface;
    /**
     * Set by deferJavaScript and never cleared. onPageFinished reads it to decide whether to
     * switch JavaScript on and reload.
     */
    private boolean jsDeferred = false;

    public BaseNativeWebView(Context context) {
        super(context);
        init();
    }

    public BaseNativeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseNativeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor after the superclass is built, so settings and clients are in
     * place before any load call.
     */
    private void init() {
        WebSettings settings = getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The compatibility mixed-content mode exists only from API 21; older versions keep
            // their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptEnabled(true);

        if (BaseConfig.loggable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static and process-wide, so it affects every WebView in the app, and
            // it is only flipped when logging is configured on.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        jsInterface = Initor.initor.getJsInterface(this);

        if (jsInterface != null) {
            addJavascriptInterface(jsInterface, "Android");
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //修改img标签图片大小
                String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  " + "{var img = objs[i];       "
                        + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()";
                // Runs as a javascript: URL after every finished page, reloads included, so each
                // img is capped at the container width with its aspect ratio kept.
                loadUrl(js);

                //当支持时，最后再打开js
                if (jsDeferred && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getSettings().getJavaScriptEnabled()) {
                        getSettings().setJavaScriptEnabled(true);
                        reload();
                    }
                }

            }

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
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Below API 21 this returns false without asking H5PayManager, so the WebView
                // loads the URL itself. Otherwise H5PayManager decides, and true keeps the WebView
                // from loading it.
                return Build.VERSION.SDK_INT >= 21 && H5PayManager.shouldOverrideUrl(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older string form of the same callback, with the same H5PayManager decision and
                // no version guard.
                return H5PayManager.shouldOverrideUrl(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> uploadCallback, FileChooserParams fileChooserParams) {
                L.i("web", "onShowFileChooser");

                // Photo picking needs a BaseActivity. If the top activity is missing or of another
                // type, the callback gets null, so the pending file request ends with no file, and
                // false is returned.
                Activity activity = ActivityManager.getInstance().getTopActivity();
                if (activity == null || !(activity instanceof BaseActivity)) {
                    uploadCallback.onReceiveValue(null);
                    return false;
                }

                ((BaseActivity) activity).requestPhoto(1, new RequestPhoto.RequestPhotoCallback() {
                    @Override
                    public void onPhotoBack(@NonNull File[] files) {
                        // Only the first returned file is given to the page, wrapped in the
                        // one-element array this callback type needs.
                        uploadCallback.onReceiveValue(new Uri[]{Uri.fromFile(files[0])});
                    }

                    @Override
                    public void onCanceled() {
                        uploadCallback.onReceiveValue(null);
                    }
                });
                // True means the WebView waits for one of the two photo callbacks above to answer.
                return true;
            }
        });
    }

    public void deferJavaScript() {
        // Below O, JavaScript stays on and the flag has no effect, because onPageFinished only
        // acts on O and later. Call this before the first load so that page loads without scripts.
        getSettings().setJavaScriptEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
        jsDeferred = true;
    }

    public void release() {
        // The blank page stops the current page's loading and scripts before the bridge is
        // released.
        loadUrl("about:blank");
        if (jsInterface != null) {
            jsInterface.release();
        }
        // destroy must follow detaching from the parent, so the order is detach, removeAllViews,
        // onPause, destroy. Nothing should be called on the view after this returns.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        onPause();
        destroy();
    }
}

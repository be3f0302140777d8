/*
 * Serves as the base bridge between page JavaScript and native Android features, and each call
 * arrives as a JSON string. Most handlers parse that JSON and post the work onto the held view
 * with webView.post, so UI changes run on the view's thread; any exception is logged under the
 * "web" tag and swallowed. Replies go back to the page by loading a javascript: URL into the view,
 * and that works only when the view is the X5 WebView or the platform WebView. Several handlers
 * cast the view's context to Activity or OneFragmentActivity, so they expect to be hosted by such
 * an activity. lookImages hands its body to ThreadAspect.runOnMainThread instead of posting.
 */
package com.velriria.horoysdk.framework.common;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.MainThread;
import com.velriria.horoysdk.framework.aop.ThreadAspect;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.TitleMenuDialog;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.manager.UpdateManager;
import com.velriria.horoysdk.framework.util.QrScanUtil;
import com.velriria.horoysdk.framework.util.ShareUtil;
import com.velriria.horoysdk.framework.view.TitleView;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description :js代理接口基类,如果需要在web调用java功能，请继承此类，并按以前方式注入即可使用
 */
@Keep
public abstract class BaseJSInterface {
    public static final String LOG_TAG = "web";
    /**
     * Static join-point description for lookImages, filled once in the static block and reused by
     * every lookImages call to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("BaseJSInterface.java", BaseJSInterface.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lookImages", BaseJSInterface.class,
                "java.lang.String", "json", "", "void"), 306);
    }
    /**
     * Typed as View so either the X5 WebView or android.webkit.WebView can be held; the callbacks
     * that need loadUrl check the concrete type and load nothing for any other view.
     */
    @NonNull
    public
    View webView;

    public BaseJSInterface(@NonNull View v) {
        webView = v;
    }

    /**
     * Replies to an earlier JavaScript call: the callBackId is read from that call's original
     * json, and data is spliced in as raw script text, so data must already be a valid JavaScript
     * expression such as a JSON object string.
     */
    public void setJsCallBack(final String json, final String data) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // optInt yields 0 when callBackId is missing or not numeric; e.g. json
                    // {"callBackId":7} with data {"result":"abc"} loads
                    // javascript:hryapp.execCallBack(7,{"result":"abc"}).
                    String callBackId = new JSONObject(json).optInt("callBackId") + "";
                    String invokeContent = "javascript:hryapp.execCallBack(" + callBackId + "," + data + ")";
                    L.i(LOG_TAG, "js callBack String:" + invokeContent);
                    if (webView instanceof WebView) {
                        ((WebView) webView).loadUrl(invokeContent);
                    } else if (webView instanceof android.webkit.WebView) {
                        ((android.webkit.WebView) webView).loadUrl(invokeContent);
                    }
                } catch (Exception e) {
                    L.e(LOG_TAG, e);
                }
            }
        });
    }

    /**
     * Sends a clicked title-menu item back to the page by calling its global menuClick function
     * with the item's JSON, posted to the view's thread like setJsCallBack.
     */
    public void setMenuCallBack(final String itemJson) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String invokeContent = "javascript:menuClick(" + itemJson + ")";
                    L.i(LOG_TAG, "menu callBack String:" + invokeContent);
                    if (webView instanceof WebView) {
                        ((WebView) webView).loadUrl(invokeContent);
                    } else if (webView instanceof android.webkit.WebView) {
                        ((android.webkit.WebView) webView).loadUrl(invokeContent);
                    }
                } catch (Exception e) {
                    L.e(LOG_TAG, e);
                }
            }
        });
    }

    public abstract void release();

    @JavascriptInterface
    public void setTopTitle(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "setTopTitle:" + json);
        // Posting moves the title bar changes onto the view's UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(json);
                    // Assumes the view's context is a OneFragmentActivity whose fragment is a
                    // BaseWebFragment; any other host throws ClassCastException, which the catch
                    // below logs, and the title stays unchanged.
                    TitleView titleView = ((BaseWebFragment) ((OneFragmentActivity) webView.getContext()).fragment).titleView;
                    if (object.has("title"))
                        titleView.setTitle(object.optString("title"));
                    if (object.has("visibility")) {
                        // Only 0 (GONE) and 1 (VISIBLE) are applied; a non-numeric value, read as
                        // -1, or any other number such as 2 changes nothing.
                        int visibility = object.optInt("visibility", -1);
                        //0不显示 1 显示
                        if (visibility == 0 || visibility == 1)
                            titleView.setVisibility((visibility == 0) ? View.GONE : View.VISIBLE);
                    }
                    if (object.has("statusBarVisibility")) {
                        // Same 0/1 rule, applied to the activity's statusBarBg view instead of the
                        // title bar.
                        int visibility = object.optInt("statusBarVisibility", -1);
                        //0不显示 1 显示
                        if (visibility == 0 || visibility == 1)
                            ((OneFragmentActivity) webView.getContext()).statusBarBg.setVisibility((visibility == 0) ? View.GONE : View.VISIBLE);
                    }

                } catch (Exception e) {
                    L.e(LOG_TAG, e);
                }
            }
        });
    }

    @JavascriptInterface
    public void titleMenu(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "functionMenu:" + json);
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(json);
                    // The array is captured by the click listener, so the menu list is rebuilt
                    // from it on each tap rather than once here.
                    final JSONArray items = object.optJSONArray("items");
                    final TitleView titleView = ((BaseWebFragment) ((OneFragmentActivity) webView.getContext()).fragment).titleView;
                    // Replaces the right-hand title view's icon and click handler, so calling
                    // titleMenu again replaces the previous items and listener.
                    titleView.setRightImage(R.mipmap.ic_title_more);
                    titleView.rightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<TitleMenuDialog.Item> list = new ArrayList<>();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject itemObj = items.optJSONObject(i);
                                // Entries that are not JSON objects are skipped.
                                if (itemObj != null) {
                                    list.add(new TitleMenuDialog.Item(itemObj.optString("id"), itemObj.optString("title"), itemObj.optString("icon")));
                                }
                            }
                            // With no usable entries, a tap does nothing and no dialog opens.
                            if (list.size() == 0)
                                return;
                            // Shows the menu as a drop-down anchored under the right title view,
                            // lifted by 12dp converted to pixels.
                            new TitleMenuDialog(webView.getContext(), list, new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The item sent back is looked up in the raw items array by
                                    // the adapter position.
                                    BaseJSInterface.this.setMenuCallBack(items.optJSONObject(position).toString());
                                }
                            }).showAsDropDown(titleView.rightView, 0, -DensityUtils.dpToPx(12f));
                        }
                    });

                } catch (Exception e) {
                    L.e(LOG_TAG, e);
                }
            }
        });
    }

    /**
     * Runs on the calling thread without posting; a missing mobile key is passed on as an empty
     * string by optString.
     */
    @JavascriptInterface
    public void callPhone(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "callPhone:" + json);
        try {
            JSONObject data = new JSONObject(json);
            String phone = data.optString("mobile");
            ContextUtils.callPhone(phone);
        } catch (Exception e) {
            L.e(LOG_TAG, e);
        }
    }

    /**
     * 导航处理
     *
     * @param json
     */
    @JavascriptInterface
    public void goNativeFun(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "goNativeFun:" + json);
        try {
            final JSONObject data = new JSONObject(json);
            // getInt throws when flag is missing or not a number; the outer catch then logs it and
            // nothing is posted.
            final int flag = data.getInt("flag");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Flag values outside 0 to 3 match no case and do nothing.
                        switch (flag) {
                            // 0 goes back in the page history only when the view can go back, so
                            // on the first page it changes nothing.
                            case 0://返回上一页
                                if (webView instanceof WebView) {
                                    if (((WebView) webView).canGoBack()) {
                                        ((WebView) webView).goBack();
                                    }
                                } else if (webView instanceof android.webkit.WebView) {
                                    if (((android.webkit.WebView) webView).canGoBack()) {
                                        ((android.webkit.WebView) webView).goBack();
                                    }
                                }
                                break;
                            case 1://退出当前页面
                                ((Activity) webView.getContext()).finish();
                                break;
                            case 2://跳转指定页面
                                // 2 opens the url through Initor.initor.urlJump and keeps the
                                // current page; a missing url is passed as an empty string.
                                Initor.initor.urlJump(webView.getContext(), data.optString("url"));
                                break;
                            // 3 finishes the activity and then jumps; finish only marks the
                            // activity to close, so its context can still be used for urlJump
                            // right after.
                            case 3://关闭当前，切换页面
                                ((Activity) webView.getContext()).finish();//关闭当前
                                Initor.initor.urlJump(webView.getContext(), data.optString("url"));//跳到目标页
                                break;
                        }
                    } catch (Exception e) {
                        L.e(LOG_TAG, e);
                    }
                }
            });
        } catch (Exception e) {
            L.e(LOG_TAG, e);
        }
    }

    @JavascriptInterface
    public void openSharePanel(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "openSharePanel:" + json);
        try {
            // Missing fields become empty strings through optString before they reach
            // startShareAction, which runs on the calling thread.
            final JSONObject data = new JSONObject(json);
            String title = data.optString("title");
            String link = data.optString("url");
            String desc = data.optString("content");
            String imgUrl = data.optString("imageUrl");
            startShareAction(title, link, desc, imgUrl);
        } catch (Exception e) {
            L.e(LOG_TAG, e);
        }
    }

    /**
     * Shares only when the view sits in an Activity context; otherwise it returns without doing
     * anything.
     */
    public void startShareAction(String title, String link, String desc, String imgUrl) throws Exception {
        if (webView != null && webView.getContext() instanceof Activity)
            ShareUtil.share4(((Activity) webView.getContext()), link,
                    title, desc, imgUrl);
    }

    @JavascriptInterface
    public void showDialog(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "showDialog:" + json);
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = new JSONObject(json);
                    String title = data.optString("title");
                    String message = data.optString("content");
                    String okBtnText = data.optString("okBtnStr");
                    int style = data.optInt("style");
                    AlertDialog dialog = new AlertDialog(webView.getContext());
                    // A blank title or button text falls back to the defaults 提示 and 好的; the
                    // content is shown as given.
                    if (StringUtils.isEmpty(title))
                        title = "提示";
                    if (StringUtils.isEmpty(okBtnText))
                        okBtnText = "好的";
                    dialog.setTitle(title).setContent(message).setPositiveButton(okBtnText, null).show();
                } catch (Exception e) {
                    L.e(LOG_TAG, e);
                }
            }
        });
    }

    /**
     * 扫描二维码
     */
    @JavascriptInterface
    public void scanQrCode(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "scanQrCode:" + json);
        // Casts the context to Activity before scanning; the result is answered through
        // setJsCallBack, using the callBackId from this call's json.
        QrScanUtil.scan((Activity) webView.getContext(), new QrScanUtil.ScanCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject object = new JSONObject();
                    // A null result is sent as an empty string, so the page receives {"result":""}
                    // rather than null.
                    object.put("result", result == null ? "" : result);
                    setJsCallBack(json, object.toString());
                } catch (Exception e) {
                    L.e(e);
                    // Failures while building the reply are logged and also reported through
                    // To.showInfo with the exception text.
                    To.showInfo("扫码失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 检查app版本更新
     *
     * @param json
     */
    @JavascriptInterface
    public void checkUpdate(final String json) {
        L.i(LOG_TAG, "接收到js调用：" + "checkUpdate:" + json);
        // The json is only logged; the check is always started with the argument true.
        UpdateManager.getInstance().checkUpdate(true);
    }

    /**
     * The MainThread annotation is paired with an explicit hand-off below: a JoinPoint is built
     * from the static part, this and json, and a closure holding the same three values is passed
     * to ThreadAspect.runOnMainThread.
     */
    @MainThread
    @JavascriptInterface
    public void lookImages(String json) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, json);
        try {
            ThreadAspect.getInstance().runOnMainThread(new BaseJSInterface$AjcClosure1(new Object[]{this, json, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Holds the image-viewer body and reaches the instance through ajc$this; e.g.
     * {"images":["a.jpg","b.jpg"],"index":1} launches LookBigImageMaxActivity with both paths,
     * starting at the second.
     */
    static final void lookImages_aroundBody0(BaseJSInterface ajc$this, String json, JoinPoint point) {
        L.i(LOG_TAG, "接收到js调用：" + "lookImages:" + json);
        try {
            JSONObject data = new JSONObject(json);
            // A missing images key yields null and the loop below throws, which the catch logs
            // without opening the viewer; a missing index defaults to 0.
            JSONArray images = data.optJSONArray("images");
            int index = data.optInt("index");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                list.add(images.getString(i));
            }
            LookBigImageMaxActivity.launch(((Activity) ajc$this.webView.getContext()), list, index);
        } catch (Exception e) {
            L.e(LOG_TAG, e);
        }
    }

    /**
     * The cast to the type variable T is erased at runtime, so thrown leaves unchanged while the
     * static type check sees only T; the RuntimeException return type only lets callers write
     * throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows a web page in a full-screen fragment with a title bar and a thin progress strip. start and
 * startWithOptions put the URL, title and title mode into a Bundle and open the fragment through
 * OneFragmentActivity. onActivityCreated reads them back, loads the URL and installs a chrome
 * client. Its progress callbacks call startProgressAnimation, which animates setLoadProgress
 * through progressAnimListener, and curProgress is shared between the animation start point and
 * the strip width. When logging is on, a long press on the title lets a tester load any address,
 * and a short recent-address list is kept in preferences.
 */
package com.velriria.horoysdk.framework.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.CustomIpDialog;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.BaseWebView;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class BaseWebFragment extends BaseFragment {
    BaseWebView webView;

    View progress;
    /**
     * Last value the strip was drawn at, in 0..100. It is reset to 0 after reaching 100, so the
     * next page's animation starts from empty.
     */
    int curProgress = 0;
    ValueAnimator progressBarAnimator;
    Interpolator progressInterpolator = new DecelerateInterpolator();

    /**
     * When true, titles reported by the page replace the title bar text. It is read from
     * EXTRA_USE_WEB_TITLE, which gives false if the key is absent.
     */
    boolean useWebTitle = true;

    List<String> debugUrls;

    public static void start(Context context, String targetUrl, String title) {
        startWithOptions(context, targetUrl, title, true);
    }

    public static void startWithOptions(Context context, String targetUrl, String title, boolean useWebTitle) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", targetUrl);
        bundle.putString("EXTRA_TITLE", title);
        // EXTRA_SHOW_TITLE is always true from here; only the web-title choice is left to the
        // caller.
        bundle.putBoolean("EXTRA_SHOW_TITLE", true);
        bundle.putBoolean("EXTRA_USE_WEB_TITLE", useWebTitle);

        OneFragmentActivity.launchWithStatusBar(context, BaseWebFragment.class, bundle, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView = (BaseWebView) rootView.findViewById(R.id.webView);
        progress = rootView.findViewById(R.id.progress);

        titleView.leftImage.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_web_close));

        // The right button drops the web view cache before reloading, so the page is fetched again
        // rather than redrawn from cache.
        titleView.setRightImage(R.mipmap.reload_web).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(webView == null)
                    return;
                webView.clearCache();
                webView.reload();
            }
        });

        if(BaseConfig.loggable){
            // 便于调试，长按标题可切换调试地址
            titleView.tv_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 加载调试地址缓存
                    debugUrls = SpUtils.getList("", "SP_KEY_DEBUG_URLS", new TypeToken<ArrayList<String>>() {}.getType());
                    // Nothing is stored yet, so a default address is seeded to give the dialog a
                    // prefill and a history entry.
                    if (debugUrls == null || debugUrls.size() == 0) {
                        debugUrls = new ArrayList<>();
                        debugUrls.add("http://www.baidu.com");
                    }
                    new CustomIpDialog(getActivity()).showEditDialog("请输入调试地址", "", debugUrls.get(0), debugUrls.toArray(new String[debugUrls.size()]), new CustomIpDialog.OnEditTextDialogOkClick() {
                        @Override
                        public void onOkClick(String url) {
                            // 存缓存
                            if (debugUrls.contains(url)) {
                                debugUrls.remove(url);
                            }
                            // Keeps a most-recent-first list with no duplicates, capped at five:
                            // entering a stored address moves it to the front, and a sixth new
                            // address drops the oldest. E.g. [a,b,c,d,e] plus f gives [f,a,b,c,d].
                            debugUrls.add(0, url);
                            if (debugUrls.size() > 5) {
                                debugUrls = debugUrls.subList(0, 5);
                            }
                            SpUtils.putString("SP_KEY_DEBUG_URLS", GsonUtils.toJson(debugUrls));
                            // 调试地址
                            webView.loadUrl(url);
                        }
                    });
                    return true;
                }
            });
        }

        if (getArguments() != null) {
            useWebTitle = getArguments().getBoolean("EXTRA_USE_WEB_TITLE");
            String targetUrl = getArguments().getString("EXTRA_URL");
            String title = getArguments().getString("EXTRA_TITLE", "");
            // The title and URL are applied only when non-empty; if useWebTitle is set, the page's
            // own title can still replace the title later.
            if (!StringUtils.isEmpty(title)) {
                titleView.setTitle(title);
            }
            if (!StringUtils.isEmpty(targetUrl)) {
                webView.loadUrl(targetUrl);
            }

            // 埋点统计,标记跳转了哪些网页
            MobClick.recordEvent("h5_" + targetUrl);
        }
        webView.setWebChromeClient(new BaseWebView.BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (useWebTitle && titleView != null) {
                    titleView.setTitle(s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                startProgressAnimation(i);
            }
        });
    }

    private void startProgressAnimation(int newProgress) {
        // A newer progress report cancels the running animation, so only one animator drives the
        // strip at a time.
        if (progressBarAnimator != null && progressBarAnimator.isRunning()) {
            progressBarAnimator.cancel();
        }

        // The animation starts from curProgress unless progress went backwards (a new load), in
        // which case it starts from 0. Reaching 100 animates in 300 ms and other steps take 1000
        // ms. E.g. curProgress 40 and newProgress 70 animate 40 to 70 over one second.
        progressBarAnimator = ValueAnimator.ofInt(newProgress < curProgress ? 0 : curProgress, newProgress);
        progressBarAnimator.setDuration(newProgress == 100 ? 300 : 1000);
        progressBarAnimator.setInterpolator(progressInterpolator);
        progressBarAnimator.start();
        progressBarAnimator.addUpdateListener(progressAnimListener);
    }

    private void setLoadProgress(int newProgress) {
        if (progress != null) {
            curProgress = newProgress;
            ViewGroup.LayoutParams params = progress.getLayoutParams();
            // Width scales with the screen: at 50 on a 1080-px-wide screen the strip is 540 px.
            params.width = (int) (DeviceUtils.getScreenWidth() * newProgress / 100f);
            progress.setLayoutParams(params);
            // At 100 the strip is hidden but keeps its layout space (INVISIBLE), and curProgress
            // drops back to 0.
            progress.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
            if (newProgress >= 100) {
                curProgress = 0;
            }
        }
    }

    ValueAnimator.AnimatorUpdateListener progressAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setLoadProgress((Integer) animation.getAnimatedValue());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the web view when the view hierarchy is torn down; onActivityCreated looks up a
        // new one if the view is created again.
        if (webView != null) {
            webView.release();
        }
    }
}

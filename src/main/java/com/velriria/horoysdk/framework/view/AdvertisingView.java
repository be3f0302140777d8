/*
 * A frame view that reads a height-to-width ratio and a channel name from its XML attributes,
 * inflates a child layout holding a banner carousel and a web view, and then requests an ad for
 * that channel. The response's display format decides the output: "02" fills and starts the banner
 * with the returned list, and "01" shows the web view and loads the returned URL. After the first
 * layout pass, the banner height is set from the measured width. The web view is released when the
 * view leaves the window.
 */
package com.velriria.horoysdk.framework.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.AdvertisingResp;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ViewUtils;
import com.veltebex.vphone.R;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import okhttp3.Call;

/**
 * 频道广告视图
 */

public class AdvertisingView extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in initView through the generated binding, so it is null before
     * that call.
     */
    @BindView(R.id.banner)
    BannerView bannerView;
    @BindView(R.id.webView)
    BaseNativeWebView webView;
    /**
     * A null or empty channel means no ad request is made.
     */
    String channel;
    /**
     * Banner height divided by view width; 0 leaves the banner height as inflated.
     */
    float ratio;
    /**
     * Kept so the click listener can map a carousel position back to its banner.
     */
    List<AdvertisingResp.Banner> bannerList;

    public AdvertisingView(@NonNull Context context) throws Throwable {
        super(context);
        initView(context, null);
    }

    public AdvertisingView(@NonNull Context context, @Nullable AttributeSet attrs) throws Throwable {
        super(context, attrs);
        initView(context, attrs);
    }

    public AdvertisingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, which looks up the children. With null
     * attrs, as from the one-argument constructor, attributes take their defaults, so ratio is 0,
     * channel is null and no ad loads.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) throws Throwable {
        ViewUtils.setSize(this, -1, -2);
        LayoutInflater.from(context).inflate(com.velriria.horoysdk.framework.R.layout.view_advertising, this, true);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, com.velriria.horoysdk.framework.R.styleable.AdvertisingView);
        ratio = a.getFloat(com.velriria.horoysdk.framework.R.styleable.AdvertisingView_ratio, 0);
        channel = a.getString(com.velriria.horoysdk.framework.R.styleable.AdvertisingView_channel);
        a.recycle();

        // Deferred with post because getWidth is 0 until the view has been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                // 调整banner高度
                adjustBannerHeight();
            }
        });

        loadAd();
    }

    private void adjustBannerHeight() {
        if (ratio == 0) {
            return;
        }

        // For example, a width of 1080 px and a ratio of 0.5 give a 540 px banner.
        int height = (int) (getWidth() * ratio);
        ViewUtils.setSize(bannerView, null, height);
    }

    private void loadAd() throws Throwable {
        if (StringUtils.isEmpty(channel)) {
            return;
        }

        // Contexts that are not a BaseActivity pass null as the request source.
        HttpFrom httpFrom = getContext() instanceof BaseActivity ? (HttpFrom) getContext() : null;
        CommonHttpApi.getAD(httpFrom, channel, Initor.initor.getProjectCode(), new GenCallback<AdvertisingResp>() {
            @Override
            public void onResponse(AdvertisingResp response, int i) throws Exception {
                // The two formats are checked separately, and any other value shows nothing.
                if ("02".equals(response.result.displayFormat)) {
                    showBanners(response.result.bannerList);
                }
                if ("01".equals(response.result.displayFormat) && !StringUtils.isEmpty(response.result.displayUrl)) {
                    webView.setVisibility(VISIBLE);
                    webView.loadUrl(response.result.displayUrl);
                }
            }

            // Failures are ignored, so both children keep their inflated visibility.
            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {

            }
        });
    }

    /**
     * A null or empty list leaves the banner untouched.
     */
    private void showBanners(List<AdvertisingResp.Banner> bannerList) {
        if (CollectionUtil.isEmpty(bannerList)) {
            return;
        }

        this.bannerList = bannerList;

        bannerView.setVisibility(VISIBLE);

        // 指示器样式 点点
        bannerView.setBannerStyle(1);
        // 设置数据源
        bannerView.setImages(this.bannerList);
        // 设置切换动画
        bannerView.setBannerAnimation(Transformer.Default);
        // 设置图片加载器
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The images given to setImages are the Banner objects themselves, so each path is
                // a Banner. The context cast requires this view to live in an Activity.
                AdvertisingResp.Banner banner = (AdvertisingResp.Banner) path;
                com.velriria.horoysdk.framework.util.ImageLoader.load((Activity) getContext(), banner.imgUrl, imageView);
            }
        });
        // 设置点击事件
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the same list that was passed to setImages.
                AdvertisingResp.Banner banner = AdvertisingView.this.bannerList.get(position);
                Initor.initor.urlJump(getContext(), banner.href);
                MobClick.recordEvent(String.format("click_ad_banner_%s", banner.id));
            }
        });
        // 设置轮播时间
        bannerView.setDelayTime(5000);
        // 设置指示器位置
        bannerView.setIndicatorGravity(6);
        // 开启
        bannerView.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The web view is released after the superclass detach handling.
        webView.release();
    }
}

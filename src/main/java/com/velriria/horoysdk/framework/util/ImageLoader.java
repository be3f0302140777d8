/*
 * Wraps Glide for URL, resource and file loads. Activity and Fragment URL loads funnel into
 * loadWithCallback, which skips dead hosts, decodes a bitmap and renders through
 * MyBitmapImageTarget. That target lets an MImageView show its own holder and error images when no
 * drawable was given, and forwards start, error and success to an optional LoadCallback. Resource
 * and file loads use the application context and skip disk caching.
 */
package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.util.ContextUtils;

import java.io.File;

public class ImageLoader {

    /**
     * 图片加载回调
     */
    public interface LoadCallback {
        /**
         * 开始
         */
        void onStart();

        /**
         * 加载错误
         */
        void onError();

        /**
         * 加载成功
         */
        void onSuccess();
    }

    /**
     * 加载图片[activity]
     *
     * @param activity
     * @param url
     * @param imageView
     */
    public static void load(Activity activity, String url, ImageView imageView) {
        // Placeholder id 0 means no placeholder or error drawable is set.
        loadWithCallback(activity, url, imageView, 0, null);
    }

    /**
     * 加载图片[fragment]
     *
     * @param fragment
     * @param url
     * @param imageView
     */
    public static void load(Fragment fragment, String url, ImageView imageView) {
        loadWithCallback(fragment, url, imageView, 0, null);
    }

    /**
     * 加载图片[fragment]
     *
     * @param fragment
     * @param url
     * @param imageView
     */
    public static void load(Fragment fragment, String url, ImageView imageView, @DrawableRes int placeholderResId) {
        loadWithCallback(fragment, url, imageView, placeholderResId, null);
    }

    /**
     * 图片加载回调[activity]
     *
     * @param activity         activity
     * @param url              url
     * @param imageView        imageView
     * @param placeholderResId placeholderResId
     */
    public static void loadWithCallback(Activity activity, String url, ImageView imageView, @DrawableRes int placeholderResId, LoadCallback callback) {
        if (activity == null) {
            return;
        }
        // Glide.with throws for a destroyed activity, so such loads are dropped; isDestroyed
        // exists only from API 17, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        BitmapRequestBuilder<String, Bitmap> loader = Glide.with(activity).load(url).asBitmap();
        // RESULT keeps only the decoded, transformed bitmap on disk, not the original download.
        loader.diskCacheStrategy(DiskCacheStrategy.RESULT);
        // A nonzero id serves as both placeholder and error image; with 0 neither is set, which
        // lets MyBitmapImageTarget fall back to MImageView's own images.
        if (placeholderResId != 0) {
            loader.placeholder(placeholderResId).error(placeholderResId).into(new MyBitmapImageTarget(imageView, callback));
        } else {
            loader.into(new MyBitmapImageTarget(imageView, callback));
        }
    }

    /**
     * 图片加载回调[fragment]
     *
     * @param fragment         fragment
     * @param url              url
     * @param imageView        imageView
     * @param placeholderResId placeholderResId
     */
    public static void loadWithCallback(Fragment fragment, String url, ImageView imageView, @DrawableRes int placeholderResId, LoadCallback callback) {
        // A detached fragment gets no load; unlike the activity overload, no API level check
        // applies.
        if (fragment == null || fragment.isDetached()) {
            return;
        }
        BitmapRequestBuilder<String, Bitmap> loader = Glide.with(fragment).load(url).asBitmap();
        loader.diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (placeholderResId != 0) {
            loader.placeholder(placeholderResId).error(placeholderResId).into(new MyBitmapImageTarget(imageView, callback));
        } else {
            loader.into(new MyBitmapImageTarget(imageView, callback));
        }
    }

    /**
     * 加载资源图片
     *
     * @param resId
     * @param view
     */
    public static void loadResource(@DrawableRes int resId, ImageView view) {
        // Both memory and disk caches are bypassed, so each call decodes the resource again; the
        // application context ties the request to no page lifecycle.
        Glide.with(ContextUtils.getAppContext()).load(Integer.valueOf(resId)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }

    /**
     * 加载本地图片
     *
     * @param file
     * @param view
     */
    public static void loadFile(File file, ImageView view) {
        // Disk caching is off, but unlike loadResource the memory cache stays on.
        Glide.with(ContextUtils.getAppContext()).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    /**
     * Bridges Glide's target events to MImageView's built-in images and to the LoadCallback, which
     * may be null.
     */
    private static class MyBitmapImageTarget extends BitmapImageViewTarget {
        LoadCallback callback;

        public MyBitmapImageTarget(ImageView view, LoadCallback callback) {
            super(view);
            this.callback = callback;
        }

        @Override // com.bumptech.glide.request.target.ImageViewTarget
        public void onLoadStarted(Drawable placeholder) {
            // A null placeholder means none was configured; an MImageView then shows its holder
            // image, and any other view gets the default behaviour.
            if (placeholder == null && getView() instanceof MImageView) {
                ((MImageView) getView()).showHolderImage();
            } else {
                super.onLoadStarted(placeholder);
            }
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override // com.bumptech.glide.request.target.ImageViewTarget
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // Same rule for failure: a missing error drawable makes an MImageView show its own
            // error image.
            if (errorDrawable == null && getView() instanceof MImageView) {
                ((MImageView) getView()).showErrorImage();
            } else {
                super.onLoadFailed(e, errorDrawable);
            }
            if (callback != null) {
                callback.onError();
            }
        }

        @Override // com.bumptech.glide.request.target.ImageViewTarget
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // The super call puts the bitmap on the view before onSuccess runs, so the callback
            // sees it already shown.
            super.onResourceReady(resource, glideAnimation);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}

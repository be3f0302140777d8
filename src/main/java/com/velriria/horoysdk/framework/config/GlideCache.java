/*
 * Glide module that moves the disk cache to BaseConfig.cacheDir with a fixed size cap and
 * registers no extra components.
 */
package com.velriria.horoysdk.framework.config;

import android.content.Context;
import android.support.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide设置缓存文件大小
 */
@Keep
public class GlideCache implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The cap is in bytes: 50 * 1000 * 1000 = 50,000,000, which is a decimal 50 MB.
        builder.setDiskCache(new DiskLruCacheFactory(BaseConfig.cacheDir, 50 * 1000 * 1000));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // nothing to do
    }
}

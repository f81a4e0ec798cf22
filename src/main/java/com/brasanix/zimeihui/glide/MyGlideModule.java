/*
 * Sets Glide's app-wide defaults: a size-bounded disk cache in a folder under the application's
 * cache directory, and ARGB_8888 as the preferred decode format for every request.
 */
package com.brasanix.zimeihui.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.brasanix.zimeihui.base.JGBaseApplication;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置图片的缓存地址及名字，设置图片缓存大小 500MB
        String cacheDir = JGBaseApplication.cacheDir + "/图片缓存";
        // 500 × 1024 × 1024 = 524,288,000 bytes, the upper bound given to the disk LRU cache.
        int size100Megabytes = 500*1024*1024;
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir, size100Megabytes));

        //设置默认图片的格式是PREFER_ARGB_8888
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    /**
     * Registers no extra components, so Glide keeps its stock loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}

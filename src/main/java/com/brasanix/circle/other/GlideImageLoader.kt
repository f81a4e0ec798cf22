/*
 * Banner image loader that makes rounded image views and loads each path through Glide as a
 * center-cropped thumbnail sized to the banner. createImageView computes and caches the target
 * size on its first call, and displayImage reads those cached fields, so before any view exists it
 * passes 0 for both to thumbUrl.
 */
package com.brasanix.circle.other

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasanix.circle.R
import com.brasanix.customviews.RoundImageView
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {

    private var dip2px134 = 0
    private var dip2pxWidth = 0

    public override fun displayImage(context: Context?, path: Any?, imageView:
    ImageView?) {
        // path must be a String or null, and context and imageView non-null, or this throws;
        // RESOURCE disk caching stores the cropped result rather than the source.
        var requestBuilder = com.bumptech.glide.Glide.with(context!!).load(com.brasanix.tools.util.ImageUrlUtils.thumbUrl(path as String?, dip2pxWidth, dip2px134)).apply {
            centerCrop()
            placeholder(R.drawable.banner_loading)
            diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            error(R.drawable.banner_loading)
        }
        requestBuilder.into(imageView!!)
    }

        public override fun createImageView(context: Context): ImageView {
        val view = RoundImageView(context)
        view.setCornerRadii(5f, 5f, 5f, 5f)
        if (dip2px134 == 0) {
            dip2px134 = com.brasanix.tools.util.DensityUtils.dip2px(context, 134f)
            // Width is the screen width less 15dp on each side, e.g. 1080 - 45 * 2 = 990 px where
            // dip2px(15f) gives 45; height is 134dp.
            dip2pxWidth = com.brasanix.tools.util.ScreenUtils.screenWidth(context) - com.brasanix.tools.util.DensityUtils.dip2px(context, 15f) * 2//距离边框
        }
        return view
    }
}

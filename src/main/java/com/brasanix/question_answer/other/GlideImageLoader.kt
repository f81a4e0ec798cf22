/*
 * Supplies banner images. On its first call, createImageView creates a rounded view and works out
 * a fixed target size in pixels. displayImage then uses that size to request a sized URL through
 * Glide.
 */
package com.brasanix.question_answer.other

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasanix.customviews.RoundImageView
import com.brasanix.question_answer.R
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import com.youth.banner.loader.ImageLoader

/**
 * 为banner加载图片
 */
class GlideImageLoader : ImageLoader() {
    //用这两个属性把高度和宽度设固定值
    private var dip2px134 = 0
    private var dip2pxWidth = 0
    override fun createImageView(context: Context): ImageView {
        val imageView = RoundImageView(context)
        imageView.setCornerRadii(5F,5F,5F,5F)
        // Zero means the size has not been computed yet. With a 1080-px screen and 45 px for 15
        // dp, the width is 1080 - 90 = 990.
        if (dip2px134==0){//首次创建时计算一次
            dip2px134 = DensityUtils.dip2px(context, 134f)
            dip2pxWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 15f)*2
        }
        return imageView
    }
    /**
     * Relies on createImageView having run first; before that, both sizes are still zero.
     */
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        val imageBuilder = com.bumptech.glide.Glide.with(context!!).load(ImageUrlUtils.getSizedUrl(path as String?, dip2pxWidth, dip2px134))
        imageBuilder.centerCrop()
        imageBuilder.placeholder(R.drawable.banner_loading)
        imageBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        imageBuilder.error(R.drawable.banner_loading)
        imageBuilder.into(imageView!!)
    }
}

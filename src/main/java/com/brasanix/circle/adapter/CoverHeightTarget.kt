/*
 * Sizes a list item's cover image to the decoded bitmap's aspect ratio, then loads a
 * server-resized copy of the cover into that item. Glide delivers the bitmap to this target, which
 * scales its height to the adapter's image width. The height is written into the shared
 * layout-params holder, and those params are assigned to the holder's comment image before the
 * second load starts.
 */
package com.brasanix.circle.adapter

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.tools.util.ImageUrlUtils
import kotlin.jvm.internal.Ref

class CoverHeightTarget(
        private val article: RecommendedBean.ResultBean,
        private val adapter: GoodsReviewItemAdapterBack,
        private val layoutRef: Ref.ObjectRef<ViewGroup.LayoutParams>,
        private val holder: BaseViewHolder)
    : SimpleTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        Log.e("ImgUrl-2-0", bitmap?.width.toString() + " // " + bitmap?.height.toString())
        val f = adapter.imageWidth
        // Height keeps the bitmap's aspect ratio at the adapter's width. For example, width 1080
        // and a 540x810 bitmap give 1080 / 540 * 810 = 1620.
        val height = (f / bitmap!!.width * bitmap.height).toInt()

        // The params object is shared through the Ref, so the new height goes into it first.
        // Reassigning it to the view is what makes the view lay out again.
        layoutRef.element.height = height

        (holder as GoodsReviewItemAdapterBack.ViewHolder)
                .commentImage
                .layoutParams = layoutRef.element

        // The cover is requested at exactly the computed width and height, so the loaded image
        // matches the view's new size.
        Glide.with(adapter.context)
                .load(ImageUrlUtils.getSizedImageUrl(article.getArticleCoverImgUrl(),
                        adapter.imageWidth,
                        height))
                .into(holder.commentImage)
    }
}

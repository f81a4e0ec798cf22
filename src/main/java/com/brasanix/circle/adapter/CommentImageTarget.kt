/*
 * Glide target that waits for a comment image bitmap to load. It then sizes the image view to the
 * adapter's image width while keeping the bitmap's aspect ratio, and loads a URL built for that
 * exact size into the same view. The layout params and result bean arrive in shared Ref holders,
 * so their contents are read when the load finishes.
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

class CommentImageTarget(private val adapter: GoodsReviewItemAdapterBack,
                         private val layoutParams: Ref.ObjectRef<ViewGroup.LayoutParams>,
                         private val holder: BaseViewHolder,
                         private val resultBean: Ref.ObjectRef<RecommendedBean.ResultBean?>
) : SimpleTarget<Bitmap>(){
    override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        Log.e("ImgUrl-1-0", "${bitmap?.width} // ${bitmap?.height}")

        val imageWidth = adapter.imageWidth
        var w = bitmap!!.width
        var h = bitmap.height
        // Keeps the aspect ratio: a 360 by 500 bitmap with an image width of 720 gives 720 / 360 *
        // 500 = 1000.
        val height = imageWidth / w * h

        layoutParams.element.height = height.toInt()
        (holder as GoodsReviewItemAdapterBack.ViewHolder).commentImage.layoutParams = layoutParams.element
        Glide.with(adapter.context)
                .load(ImageUrlUtils.buildSizedUrl(resultBean.element?.mainCommentContentBean?.imageUrl, adapter.imageWidth, height.toInt()))
                .into(holder.commentImage);
    }
}

/*
 * Glide target that waits for a post's cover bitmap to load. It then sizes the item's comment
 * image to the adapter's item width, keeping the bitmap's aspect ratio, builds a sized image URL
 * and loads that URL into the same view. The layout params and URL come in as Ref.ObjectRef
 * holders, so their new values are written back to whoever created them.
 */
package com.brasanix.circle.adapter

import android.graphics.Bitmap
import android.util.Log
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.tools.util.ImageUrlUtils
import kotlin.jvm.internal.Ref

class GoodsReviewImageTarget(private val bean: RecommendedBean.ResultBean, private val adapter:GoodsReviewItemAdapter, private val lp: Ref.ObjectRef<LinearLayout.LayoutParams>,
                             private val holder: BaseViewHolder, private val url: Ref.ObjectRef<String>, private val position: Int): SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        Log.e("ImgUrl-2-0","${resource?.width} // ${resource?.height}")
        // Height is itemWidth divided by the bitmap width, times the bitmap height, converted to
        // Int.
        val height = (adapter.itemWidth / resource!!.width * resource.height).toInt()
        lp.element.height = height
        (holder as GoodsReviewItemAdapter.ViewHolder).commentImage.layoutParams = lp.element
        url.element = ImageUrlUtils.getImageUrl(bean.articleCoverImgUrl, adapter.itemWidth, height)
        Glide.with(adapter.getAppContext()).load(url.element).into(holder.commentImage)
        Log.e("Url-4","p: $position / ${url.element}")
    }
}

/*
 * Sizes the comment image of a GoodsReviewItemAdapter row after Glide delivers the bitmap, then
 * loads a resized image into it. The view keeps the adapter's item width and takes a height that
 * preserves the bitmap's aspect ratio. The layout params, URL and item are held in Ref.ObjectRef
 * boxes shared with the code that built this target, so values written here are seen through the
 * same boxes. The item box is also checked against the view's tag before any change is made.
 */
package com.brasanix.circle.adapter

import android.graphics.Bitmap
import android.util.Log
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.tools.util.ImageUrlUtils
import kotlin.jvm.internal.Ref

class ImageSizeTarget(val adapter:GoodsReviewItemAdapter,val layoutParamsRef:Ref.ObjectRef<Any?>,val holder:BaseViewHolder,val urlRef:Ref.ObjectRef<Any?>,val itemRef:Ref.ObjectRef<Any?>,val position:Int):SimpleTarget<Bitmap>(){
    override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        Log.e("ImgUrl-1-0","${bitmap?.width} // ${bitmap?.height}")
        // A holder rebound to another item before this load finished is left alone.
        if ((holder as GoodsReviewItemAdapter.ViewHolder).commentImage.getTag(R.id.tag_one) !== itemRef.element) return
        val itemWidth = adapter.itemWidth
        // Scale factor from bitmap pixels to the row width; for example, itemWidth 540 and a
        // bitmap 1080 wide give 0.5.
        val c = itemWidth.toFloat() / bitmap!!.width
        // itemWidth/X = w/h 根据宽高比例 得到图片显示出来的高度
        val dipHeight =(c *bitmap!!.height).toInt()// 求得控件在屏幕上高
        // Changes the shared params object and stores it back in the box; a 1080x1440 bitmap at a
        // factor of 0.5 gives a height of 720.
        layoutParamsRef.element=(layoutParamsRef.element as LinearLayout.LayoutParams).apply { height=dipHeight }
        (holder as GoodsReviewItemAdapter.ViewHolder).commentImage.layoutParams = layoutParamsRef.element as LinearLayout.LayoutParams
        val itemListBean = itemRef.element as RecommendedBean.ResultBean?
        val content = itemListBean?.mainCommentContentBean
        // The URL asks for an image of exactly the computed box size and is kept in urlRef before
        // the second load draws into the same view.
        urlRef.element=ImageUrlUtils.getImageUrl(content?.imageUrl, adapter.itemWidth,dipHeight)
        Glide.with(adapter.getAppContext()).load(urlRef.element as String).into(holder.commentImage)
        Log.e("Url-3","p: $position / ${urlRef.element}")
    }
}

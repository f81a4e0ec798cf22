/*
 * Serves preview pages to a ViewPager, one inflated item_share_pre layout per ShareImage with a
 * PhotoView inside. instantiateItem adds the view to the container and returns that same view as
 * the page key; that is why isViewFromObject compares by identity and destroyItem can cast the key
 * back to a View to remove it.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.brasanix.customviews.previewlibrary.photoview2.PhotoView
import com.zallalin.shop.R
import com.brasanix.shop.bean.ShareImage

class PreImageAdapter(context: Context, images: List<ShareImage>) : PagerAdapter() {
    /**
     * Set to the page most recently instantiated; the pager also creates neighbouring pages, so
     * this is not always the one on screen.
     */
    private var currentView: View? = null //当前主View
    private var context: Context? = context
    private var images: List<ShareImage>? = images

    override fun getCount(): Int {
        // A null list counts as zero pages.
        return if (images != null) {
            images!!.size
        } else {
            0
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return `obj` === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.item_share_pre, null)
        container.addView(view)
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        // the first page shows a local image, the others load from a URL
        if (position == 0){
            // context is force-unwrapped; it comes from the non-null constructor argument.
            Glide.with(this.context!!).load(images?.get(position)?.bitmap).into(photoView)
        }else{
            Glide.with(this.context!!).load(images?.get(position)?.imageUrl).into(photoView)
        }
        currentView = view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `obj`: Any) {
        container.removeView(`obj` as View)
    }
}

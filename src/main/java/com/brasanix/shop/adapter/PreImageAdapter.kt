/*
 * Pages through share images with a PagerAdapter. Each page is inflated fresh, added to the
 * container and returned as its own key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.brasanix.customviews.previewlibrary.photoview2.PhotoView
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShareImage

class PreImageAdapter(context: Context, images: List<ShareImage>) : PagerAdapter() {
    private var currentView: View? = null
    private var images: List<ShareImage>? = images
    private var context: Context? = context

    override fun getCount(): Int {
        // An empty images list gives the pager zero pages.
        return images?.size?:0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.item_share_pre, null)
        container.addView(view)
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        // The first page shows the in-memory bitmap of its ShareImage, and later pages load
        // imageUrl.
        if(position==0){
            Glide.with(context).load(images?.get(position)?.bitmap).into(photoView)
        }else{
            Glide.with(context).load(images?.get(position)?.imageUrl).into(photoView)
        }
        // Holds the most recently instantiated page, which a pager may create ahead of the visible
        // one.
        currentView = view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

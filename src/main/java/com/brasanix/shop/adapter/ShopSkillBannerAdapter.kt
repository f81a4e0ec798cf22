/*
 * Shows the flash-sale goods images in a rotating Banner inside a delegate block with at most one
 * item. getItemCount returns 0 for an empty results list, which removes the block entirely. Each
 * bind sets up the banner, refills imageUrls from every result's seckillVirtualGoodsImg, then
 * either updates the banner with those images or hides it. The companion's contextOf lets code
 * outside the class read the adapter's mContext.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.shop.R
import com.brasanix.shop.bean.SeckillInBean
import com.brasanix.shop.loader.GlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

/**
 * 轮播图
 */
class ShopSkillBannerAdapter(
        val results: ArrayList<SeckillInBean.ResultBean>,
        context: Context?,
        layoutHelper: LayoutHelper,
        layoutId: Int,
        offset: Int,
        private val bannerListener: OnBannerListener
) : BaseDelegateAdapter(context, layoutHelper, layoutId, 1, offset) {


    /**
     * A reused buffer, emptied at every bind so the images from one bind do not add to the next.
     */
    private val imageUrls: ArrayList<String?>

    init {
        imageUrls = ArrayList()
    }

    override fun getItemCount(): Int = if (results.size == 0) 0 else 1

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val banner = holder.getView<Banner?>(R.id.shop_hot_kill_banner)
        banner?.setBannerStyle(1)
        banner?.setIndicatorGravity(7)
        banner?.setImageLoader(GlideImageLoader())
        // From here on, banner is used without a null check, so a missing view throws here.
        banner!!.setOnBannerListener(bannerListener)
        banner?.setBannerAdapter(SkillBannerPagerAdapter(this))
        // Three seconds between slides.
        banner?.setDelayTime(3000)
        //开始轮播图
        imageUrls.clear()
        for (i in results) {
            imageUrls.add(i.seckillVirtualGoodsImg)
        }
        // The count includes null entries, because every result adds one element.
        if (imageUrls.size > 0) {
            banner.update(imageUrls, R.layout.item_shop_kill_banner)
            banner.visibility = View.VISIBLE
            // Example: 3 images give an offscreen page limit of 5.
            banner.offscreenPageLimit = imageUrls.size + 2
        } else {
            banner.visibility = View.GONE
        }
    }


    companion object {
        fun contextOf(adapter: ShopSkillBannerAdapter): Context {
            return adapter.mContext
        }
    }
}

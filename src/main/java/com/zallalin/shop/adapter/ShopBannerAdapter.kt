/*
 * Binds a single auto-scrolling banner row from a fixed list of banner entries. It passes their
 * image URLs to the Banner view, or hides the view when there are none. Clicks go to
 * ShopBannerClickListener, which reads entries back through bannerList, so a page position and a
 * list index refer to the same entry.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.fensato.www.bean.BannerClickBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.loader.GlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class ShopBannerAdapter(result: List<BannerClickBean.ResultBean>,
                        context: Context?,
                        layoutHelper: LayoutHelper,
                        layoutId: Int,
                        viewTypeItem: Int) :
        BaseDelegateAdapter(context, layoutHelper, layoutId, 1, viewTypeItem) {
    private val bannerItems = result

    /**
     * Created once and reused on every bind; it reads entries through bannerList only when a page
     * is clicked.
     */
    private val bannerClickListener: OnBannerListener = ShopBannerClickListener(this, context)

    val bannerList: List<BannerClickBean.ResultBean>
        get() = bannerItems

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mBanner = holder.getView<Banner>(R.id.hot_banner)
        mBanner?.setName("购物车banner点击")
        mBanner?.setBannerStyle(1)
        mBanner?.setIndicatorGravity(1)
        mBanner?.setImageLoader(GlideImageLoader())
        mBanner.setOnBannerListener(bannerClickListener)
        mBanner?.setDelayTime(3000)
        sizeBanner(mBanner)
        val imageUrl = ArrayList<String?>()
        for (rx in bannerItems) {
            imageUrl.add(rx.bannerImageUrl)
        }
        // With no URLs the banner is hidden rather than updated. Otherwise the offscreen page
        // limit is the image count plus 2, so 3 images give a limit of 5.
        if (imageUrl.size > 0) {
            mBanner.update(imageUrl)
            mBanner.visibility = View.VISIBLE
            mBanner.setOffscreenPageLimit(imageUrl.size + 2)
        } else {
            mBanner.visibility = View.GONE
        }
    }

    private fun sizeBanner(banner: Banner?) {
        // screenHeight actually holds the banner width: the screen width less 15dp on each side.
        // The height is that width divided by kk, so 990px wide gives 990 / 2.574627 ≈ 384px.
        val kk = 2.574627f
        val screenHeight = ImageUrlUtils.getScreenWidth(context) -
                DensityUtils.dip2px(context, 15f) * 2
        val h = screenHeight / kk
        ImageUrlUtils.setViewSize(banner, screenHeight, h.toInt())
    }
}

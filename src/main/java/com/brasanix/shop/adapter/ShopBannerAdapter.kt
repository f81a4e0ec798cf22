/*
 * A vlayout delegate adapter with exactly one banner row. Every bind configures the carousel with
 * a circle indicator, centred gravity, a Glide loader and a 3-second delay, then sizes it from the
 * screen width and loads each result's bannerImageUrl. Tapping page n sends result n's flag and
 * params to CommonUtils.shopBanner.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.utils.CommonUtils
import com.brasanix.shop.R
import com.brasanix.shop.loader.GlideImageLoader
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

class ShopBannerAdapter(
    result: List<BannerClickBean.ResultBean>,
    context: Context?,
    layoutHelper: LayoutHelper,
    layout: Int,
    offsetTotal: Int
) : BaseDelegateAdapter(context, layoutHelper, layout, 1, offsetTotal) {
    private var results: List<BannerClickBean.ResultBean> = result
    /**
     * `it` is the tapped page index and indexes the same list the images were built from. That
     * only holds while results keeps the order used at bind time.
     */
    private val bannerListener = OnBannerListener {
        CommonUtils.shopBanner(context, "", results[it].flag, results[it].params)
    }


    fun getResults(): List<BannerClickBean.ResultBean> {
        return results
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The !! makes binding throw if the layout has no hot_banner view, so the ?. calls that
        // follow never see null.
        val bannerView = holder.getView<Banner>(R.id.hot_banner)!!
        bannerView?.setName("购物车banner点击")
        bannerView?.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        bannerView?.setIndicatorGravity(1)
        bannerView?.setImageLoader(GlideImageLoader())

        bannerView?.setOnBannerListener(bannerListener)


        bannerView?.setDelayTime(3000)
        //调整banner的尺寸，输入banner的比例
        adjustBannerSize(bannerView)
        val listImgs = ArrayList<String>()
        for (item in results) {
            listImgs.add(item.bannerImageUrl)
        }
        // With no images the banner is hidden, but the row still counts as one item because the
        // base count is fixed at 1.
        if (listImgs.size > 0) {
            bannerView?.update(listImgs)
            bannerView?.visibility = View.VISIBLE
            // The offscreen limit grows with the image count so that loaded pages are kept while
            // the carousel cycles.
            bannerView?.setOffscreenPageLimit(listImgs.size + 2)
        } else {
            bannerView?.visibility = View.GONE
        }
    }

    /**
     * 调整bannner尺寸
     */
    private fun adjustBannerSize(banner: Banner) {
        // Width is the screen width minus 15dp on each side, and height keeps a fixed
        // width-to-height ratio of 2.574627. For example, a 1080px screen at density 3 gives 1080
        // − 90 = 990px wide and 990 / 2.574627 ≈ 384px high.
        val bannerWidth = ImageUrlUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 15f) * 2
        val bannerHeight = (bannerWidth / 2.574627f).toInt()
        ImageUrlUtils.setViewSize(banner, bannerWidth, bannerHeight)
    }
}

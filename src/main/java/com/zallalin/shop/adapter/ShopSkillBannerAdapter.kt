/*
 * Binds a single seckill banner row in which each page shows an item's image, name and price.
 * onBindViewHolder collects the item image URLs into a list kept on the adapter and updates the
 * Banner with them. The nested ShopSkillBannerItemAdapter fills each page's views by reading the
 * same items through seckillList. Clicks go to the listener the caller supplied.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.zallalin.shop.R
import com.zallalin.shop.bean.SeckillInBean
import com.zallalin.shop.loader.GlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class ShopSkillBannerAdapter(result: ArrayList<SeckillInBean.ResultBean>,
                             context: Context?,
                             layoutHelper: LayoutHelper,
                             layoutId: Int,
                             viewTypeItem: Int,
                             mOnBannerListener: OnBannerListener) :
        BaseDelegateAdapter(context, layoutHelper, layoutId, 1, viewTypeItem) {
    private val seckillItems = result
    private val bannerListener = mOnBannerListener
    val seckillList: java.util.ArrayList<SeckillInBean.ResultBean>
        get() = seckillItems
    private val imageUrls = ArrayList<String>()


    /**
     * The row is left out entirely when there are no items, and there is exactly one row
     * otherwise.
     */
    override fun getItemCount(): Int = if (seckillItems.size == 0) 0 else 1


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mBanner = holder.getView<Banner>(R.id.shop_hot_kill_banner)
        mBanner?.setBannerStyle(1)
        mBanner?.setIndicatorGravity(7)
        mBanner?.setImageLoader(GlideImageLoader())
        mBanner.setOnBannerListener(bannerListener)
        mBanner?.setBannerAdapter(ShopSkillBannerItemAdapter(this))
        mBanner?.setDelayTime(3000)
        // imageUrls is kept on the adapter, so it is cleared before refilling; otherwise URLs
        // would repeat on each rebind.
        imageUrls.clear()
        for (rx in seckillItems) {
            imageUrls.add(rx.seckillVirtualGoodsImg)
        }
        if (imageUrls.size > 0) {
            // Pages use item_shop_kill_banner, whose views ShopSkillBannerItemAdapter fills; the
            // offscreen limit is the item count plus 2.
            mBanner.update(imageUrls, R.layout.item_shop_kill_banner)
            mBanner.visibility = View.VISIBLE
            mBanner.setOffscreenPageLimit(imageUrls.size + 2)
        } else {
            mBanner.visibility = View.GONE
        }
    }

    /**
     * Fills one banner page's image, title and price from the outer adapter's seckillList.
     */
    internal class ShopSkillBannerItemAdapter(
            private val adapter: ShopSkillBannerAdapter) : Banner.BannerAdapter {


        override fun bindView(view: View, position: Int) {
            val imageIcon = view.findViewById<ImageView>(R.id.item_shop_kill_banner_img)
            val textTitle = view.findViewById<TextView>(R.id.item_shop_kill_banner_text)
            val textPrice = view.findViewById<TextView>(R.id.item_shop_kill_banner_peice)

            // The page position is wrapped into the list range, so position 4 with 3 items reads
            // item 1; this needs seckillList to be non-empty when pages are bound.
            val ps = position % adapter.seckillList.size
            Glide.with(adapter.context).load(adapter.seckillList[ps].seckillVirtualGoodsImg).into(imageIcon)


            // Title and price views are null-checked, so a page without them still gets its image.
            if (textTitle != null) {
                val itemName = adapter.seckillList[ps].seckillVirtualGoodsName
                textTitle.text = itemName
            }

            if (textPrice != null) {
                val pi = adapter.seckillList[ps].seckillVirtualGoodsPrice
                // The price is shown after a yuan sign and a space, so 9.9 becomes "¥ 9.9".
                textPrice.text = "¥ $pi"
            }
        }
    }
}

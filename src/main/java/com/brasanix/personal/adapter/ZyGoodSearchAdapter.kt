package com.brasanix.personal.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.ShopGoodsData

/**
 * Binds goods search rows. The shop name and sales volume views are hidden. The market price is
 * set through ViewUtils.setStrikePrice and the minimum price through setPriceWithDecimal. The row
 * also shows the goods name, and Glide loads the image into the rounded view.
 */
class ZyGoodSearchAdapter : BaseQuickAdapter<ShopGoodsData.result, BaseViewHolder>(R.layout.item_search_tbgoods_v) {
    override fun convert(helper: BaseViewHolder, item: ShopGoodsData.result) {
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvOldPrice = helper.getView<TextView>(R.id.tvOldPrice)
        val tvGoodName = helper.getView<TextView>(R.id.tvGoodName)
        val tvVolume = helper.getView<TextView>(R.id.tvVolume)
        val tvsHopName = helper.getView<TextView>(R.id.tvsHopName)
        // Both views are hidden on every bind, so a reused holder never shows them in this list.
        tvsHopName.visibility=View.GONE
        tvVolume.visibility=View.GONE
        // Both prices are turned into text with toString() before formatting, so the text that
        // goes in is exactly the number's default form.
        ViewUtils.setStrikePrice(tvOldPrice, item.lowMarketPrice.toString())
        ViewUtils.setPriceWithDecimal(tvPrice, item.minPrice.toString(), 12)
        tvGoodName.text = item.goodsName
        val img=helper.getView<RoundImageView>(R.id.ivGoods)
        // Glide starts from the adapter's mContext and loads into the same view on every bind, so
        // each rebind requests the new item's image for that view.
        Glide.with(mContext).load(item.imgUrl).into(img)
    }
}

/*
 * Renders ZyGoodBean search results into the shared item_search_sellgoods row, filling only the
 * selection mark, image, name and minimum price. The tip icon, nick and status views in that
 * layout are always hidden here, and convert reads no coupon or discount fields.
 */
package com.android.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.live.R
import com.android.live.bean.ZyGoodBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView

class LiveZyGoodsSearchAdapter: BaseQuickAdapter<ZyGoodBean.result, BaseViewHolder>(R.layout.item_search_sellgoods){
    override fun convert(helper: BaseViewHolder?, item: ZyGoodBean.result?) {
        helper?.run {
            item?.run {
                val number=getView<TextView>(R.id.ivStatus)
                val img=getView<RoundImageView>(R.id.ivGoods)
                val tvGoodsName=getView<TextView>(R.id.tvGoodName)
                val price=getView<TextView>(R.id.tvPrice)
                // Both branches set the background because row views are recycled; without one of
                // them, a previous item's checked mark could stay on an unselected item.
                if (isSelect){
                    number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_s)
                }else{
                    number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_n)
                }
                val ivTip=getView<ImageView>(R.id.ivTip)
                var tvNick=getView<TextView>(R.id.tvNick)
                ivTip.visibility=View.GONE
                tvNick.visibility=View.GONE
                helper.setGone(R.id.tvStatus,false)
                // minPrice is turned into text with toString before formatting, and the third
                // argument is 12 here, while the other goods adapters pass 15.
                ViewUtils.setPriceWithDecimal(price, minPrice.toString(), 12)
                tvGoodsName.text=goodsName
                Glide.with(mContext).load(imgUrl).into(img)
            }

        }

    }
}

/*
 * Binds flash-sale goods rows. It computes the sold percentage for the progress bar and label,
 * then shows a struck-through reserve price, the title and the final price with 13 as the decimal
 * styling argument, and loads the picture through Glide.
 */
package com.zallalin.shop.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.zallalin.shop.R
import com.brasanix.shop.bean.SeckillGoodsData

class KillGoodAdapter: BaseQuickAdapter<SeckillGoodsData.ResultBean, BaseViewHolder>(R.layout.mall_kill_good_layout) {

    override fun convert(helper: BaseViewHolder, item: SeckillGoodsData.ResultBean) {

        val pro_sell=helper.getView<ProgressBar>(R.id.pro_sell)
        val tv_good_name=helper.getView<TextView>(R.id.tv_good_name)
        val tv_old_price=helper.getView<TextView>(R.id.tv_old_price)
        val tv_sale_pro=helper.getView<TextView>(R.id.tv_sale_pro)
        val tv_price=helper.getView<TextView>(R.id.tv_price)
        val iv_good=helper.getView<ImageView>(R.id.iv_good)

        // Integer arithmetic truncates: 7 sold of 30 gives 700 / 30 = 23, shown as "已售23%".
        val pro=item.sold_num*100/item.total_amount
        pro_sell.progress=pro
        tv_sale_pro.text="已售$pro%"

        val reserve_price=item.reserve_price
        ViewUtils.setStrikePrice(tv_old_price,reserve_price)

        tv_good_name.text=item.title

        val zk_final_price=item.zk_final_price
        ViewUtils.setPriceWithDecimal(tv_price,zk_final_price, 13)


        // mContext is the context held by BaseQuickAdapter. The placeholder colour also shows when
        // loading fails.
        val request = Glide.with(mContext).load(item.pic_url)
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.into(iv_good)


    }
}

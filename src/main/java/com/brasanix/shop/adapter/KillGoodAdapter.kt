/*
 * Binds seckill goods rows: convert fills one mall_kill_good_layout item from a
 * SeckillGoodsData.ResultBean with the title, image and prices. The sold percentage appears both
 * as a progress bar and as text.
 */
package com.brasanix.shop.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.IntentHelper
import com.brasanix.shop.R
import com.brasanix.shop.bean.SeckillGoodsData

class KillGoodAdapter: BaseQuickAdapter<SeckillGoodsData.ResultBean, BaseViewHolder>(R.layout.mall_kill_good_layout) {


    override fun convert(helper: BaseViewHolder, item: SeckillGoodsData.ResultBean) {
        val proSell = helper.getView<ProgressBar>(R.id.pro_sell)//进度条
        val goodName = helper.getView<TextView>(R.id.tv_good_name)//商品名称
        val oldPrice = helper.getView<TextView>(R.id.tv_old_price)//原价
        val saleProgress = helper.getView<TextView>(R.id.tv_sale_pro)
        val price = helper.getView<TextView>(R.id.tv_price)
        val goodImage = helper.getView<ImageView>(R.id.iv_good)
        // Integer math truncates: 37 sold of 120 gives 3700 / 120 = 30, so the bar shows 30 and
        // the text reads "已售30%". Multiplying before dividing keeps partial sales from rounding
        // down to 0.
        val salePro = item.sold_num * 100 / item.total_amount
        proSell.progress = salePro//进度条
        saleProgress.text = "已售" + salePro + "%"
        IntentHelper.setOldPrice(oldPrice, item.reserve_price)
        goodName.text = item.title
        // Formatting of both prices is left to IntentHelper; the raw values and 13 are passed
        // through as they are.
        IntentHelper.setPrice(price, item.zk_final_price, 13);
        Glide.with(mContext)
                .load(item.pic_url)
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .into(goodImage)
    }
}

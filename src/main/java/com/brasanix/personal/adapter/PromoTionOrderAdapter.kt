/*
 * Binds PromoTionOrderBean.ResultBean order rows through BaseViewHolder id lookups. Each row shows
 * the trade id, pay time, product name with a label image, paid amount and commission. It also
 * shows a status and an earnings caption chosen from orderStatus, the goods image, and an optional
 * source-user avatar with its label. No data is passed to the constructor, so rows appear only
 * once data is given to the adapter later.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.PromoTionOrderBean

/**
 * 文件描述：订单adapter
 */
class PromoTionOrderAdapter :BaseQuickAdapter<PromoTionOrderBean.ResultBean,BaseViewHolder>(R.layout.item_promotion_order){
    override fun convert(helper: BaseViewHolder?, item: PromoTionOrderBean.ResultBean?) {
        // After this return, helper is smart-cast to non-null, so the `?.` calls below always run.
        helper ?: return
        // A null item skips all binding, and the row keeps its previous contents.
        item?.run {
            helper?.setText(R.id.orderNumber,"单号:${tradeId}")
            helper?.setText(R.id.orderDate,"${payTime}付款")
            helper?.setText(R.id.pName,"")
            val pNameTextView = helper?.getView<TextView>(R.id.pName)
            //添加商品前缀

            ViewUtils.setLeftLabelImage(pNameTextView!!,goodsName,R.drawable.iv_sm_tm)
            helper?.setText(R.id.tvPrice,"实付：¥${payAmount}")
            helper?.setText(R.id.tvEarnings,"¥${commissionAmount}")
            // The status starts empty. An orderStatus outside 1 to 5 leaves tvStatus blank and
            // tvEarningsLib unchanged. For example, status 3 sets "已结算" with the caption "已到账：",
            // and statuses 1 and 4 share the caption "预计收入：".
            var status = ""
            when(orderStatus){
                1->{
                    status = "已付款"
                    helper?.setText(R.id.tvEarningsLib,"预计收入：")
                }
                2->{
                    status = "已完成"
                    helper?.setText(R.id.tvEarningsLib,"即将到帐：")
                }
                3->{
                    status = "已结算"
                    helper?.setText(R.id.tvEarningsLib,"已到账：")
                }
                4->{
                    status = "已失效"
                    helper?.setText(R.id.tvEarningsLib,"预计收入：")
                }
                5->{
                    status = "已退款"
                    helper?.setText(R.id.tvEarningsLib,"应扣除金额：")
                }

            }

            helper?.setText(R.id.tvStatus,status)

            var imageView = helper?.getView<RoundImageView>(R.id.orderImg)
            // The goods image URL goes through ensureHttpPrefix before Glide loads it into the
            // rounded view.
            Glide.with(mContext)
                    .load(ViewUtils.ensureHttpPrefix(goodsImg))
                    .into(imageView!!)
            var ivFrom = helper.getView<CircleImageView>(R.id.ivFrom)
            var tvFrom = helper.getView<TextView>(R.id.tvfrom)
            // The source avatar and its label are shown or hidden together, depending only on
            // whether fromUserImg is non-empty.
            if(fromUserImg.isNotEmpty()!!){
                ivFrom.visibility = View.VISIBLE
                tvFrom.visibility = View.VISIBLE
                Glide.with(mContext)
                        .load(ViewUtils.ensureHttpPrefix(item.fromUserImg))
                        .into(ivFrom)
            }else{
                ivFrom.visibility = View.GONE
                tvFrom.visibility = View.GONE
            }
        }
    }
}

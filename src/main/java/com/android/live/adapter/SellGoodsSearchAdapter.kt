/*
 * Binds one goods search result to a row of item_search_sellgoods, with BaseQuickAdapter calling
 * convert for each visible item. Every field the row shows comes from the item alone; no state is
 * shared between rows. Each view gets an explicit value or visibility in both branches, so a
 * recycled row never keeps the previous item's content. Price and title formatting is handed to
 * ViewUtils, and Glide loads the picture.
 */
package com.android.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.live.R
import com.android.live.bean.SellSearchBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView

class SellGoodsSearchAdapter : BaseQuickAdapter<SellSearchBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_search_sellgoods) {

    /**
     * When either helper or item is null, the apply blocks skip all binding.
     */
    override fun convert(helper: BaseViewHolder?, item: SellSearchBean.ResultBean.ListBean?) {
        helper?.apply {
            item?.apply {
                val tvNumber = getView<TextView>(R.id.ivStatus)
                val ivTip = getView<ImageView>(R.id.ivTip)
                val ivGoods = getView<RoundImageView>(R.id.ivGoods)
                val tvName = getView<TextView>(R.id.tvGoodName)
                val tvNick = getView<TextView>(R.id.tvNick)
                val tvPrice = getView<TextView>(R.id.tvPrice)
                val tvOldPrice = getView<TextView>(R.id.tvOldPrice)

                // A count above zero, such as 3, shows "3" on a dot background; zero or a negative
                // count clears the text and shows the unchecked icon instead.
                if (number>0) {
                    tvNumber.text= number.toString()

                    tvNumber.background = mContext.resources.getDrawable(R.drawable.bg_dot)
                } else {
                    tvNumber.text= ""
                    tvNumber.background = mContext.resources.getDrawable(R.drawable.ic_live_check_n)
                }

                tvNick.text = nick
                if (isGood == 1) {
                    ivTip.visibility = View.VISIBLE
                } else {
                    ivTip.visibility = View.GONE
                }
                //userType为2且reservePrice大于0时显示原价
                if (userType == 2) {
                    // Null or empty hides the old price; otherwise the text must parse as a float,
                    // or toFloat throws. For example, "0" hides it and "99.5" shows it struck
                    // through.
                    if (reservePrice.isNullOrEmpty()) {
                        tvOldPrice.visibility = View.GONE
                    } else {
                        if (reservePrice.toFloat()>0){
                            tvOldPrice.visibility = View.VISIBLE
                            ViewUtils.setStrikePrice(tvOldPrice,reservePrice)
                        }else{
                            tvOldPrice.visibility = View.GONE
                        }

                    }
                } else {
                    tvOldPrice.visibility =View.GONE
                }
                //status不为1(已失效)时显示tvStatus
                if(status==1){
                    setGone(R.id.tvStatus,false)
                }else{
                    setGone(R.id.tvStatus,true)
                }
                val tvVolum=getView<TextView>(R.id.tvVolume)
                // For example, "10" gives "10元券" and "" or "0" hides the label; a non-numeric
                // amount makes toFloat throw.
                if (couponAmount.isNotEmpty()&&couponAmount.toFloat()>0){
                    setText(R.id.tvVolume, "${couponAmount}元券")
                    setGone(R.id.tvVolume,false)
                }else{
                    setGone(R.id.tvVolume,true)
                }
                // This block writes the same tvVolume view again, so its text and visibility are
                // what the row finally shows.
                if (couponAmount.isNotEmpty()&&couponAmount.toFloat()>0) {
                    tvVolum.text = "${couponAmount}".plus("元劵")
                    tvVolum.visibility = View.VISIBLE
                } else {
                    tvVolum.text = ""
                    tvVolum.visibility = View.GONE
                }
                Glide.with(mContext)
                        .load(pictUrl).into(ivGoods)
                ViewUtils.setPriceWithDecimal(tvPrice,couponFinalPrice,15)
                // A userType of 1 picks iv_sm_tm as the title label, and any other value picks
                // iv__sm_tb.
                ViewUtils.setLeftLabelImage(tvName,title, if(userType==1)R.drawable.iv_sm_tm else R.drawable.iv__sm_tb)
            }
        }
    }
}

/*
 * Binds LiveGoodBean results into item_search_sellgoods rows, building every visible element from
 * the item's string flags. Selection state picks the check drawable, and isGood, status and
 * userType decide which extra views appear. couponAmount drives the coupon tag, and the shown
 * price falls back between two price fields. Rows are recycled, so each branch sets the view state
 * for both outcomes instead of relying on layout defaults.
 */
package com.android.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.live.R
import com.android.live.bean.LiveGoodBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView

class LivelGoodsAdapter:BaseQuickAdapter<LiveGoodBean.ResultBean, BaseViewHolder>(R.layout.item_search_sellgoods){
    override fun convert(helper: BaseViewHolder?, item: LiveGoodBean.ResultBean?) {
        helper?.run {
            item?.run {
                val number=getView<TextView>(R.id.ivStatus)
                val tvStatus=getView<TextView>(R.id.tvStatus)
                val img=getView<RoundImageView>(R.id.ivGoods)
                val tvGoodsName=getView<TextView>(R.id.tvGoodName)
                val price=getView<TextView>(R.id.tvPrice)
                val tvOldPrice=getView<TextView>(R.id.tvOldPrice)
                if (isSelect){
                    number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_s)
                }else{
                    number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_n)
                }
                val ivTip=getView<ImageView>(R.id.ivTip)
                var tvNick=getView<TextView>(R.id.tvNick)
                // Only the exact string "1" shows the tip icon; null or any other value hides it.
                if (isGood=="1"){
                    ivTip.visibility=View.VISIBLE
                }else{
                    ivTip.visibility=View.GONE
                }
                tvNick.text=nick
                var tvVolum=getView<TextView>(R.id.tvVolume)
                // The coupon tag appears only when couponAmount is non-empty and parses to more
                // than zero: "5" shows a 5-amount label, while "" or "0" hides it. A non-empty
                // amount must be a numeric string, because toFloat is called on it.
                if (!couponAmount.isNullOrEmpty()&&couponAmount.toFloat()>0){
                    helper.setText(R.id.tvVolume,"${couponAmount}元券")
                    helper.setGone(R.id.tvVolume,false)
                }else{
                    helper.setGone(R.id.tvVolume,true)
                }
                if (!couponAmount.isNullOrEmpty()&&couponAmount.toFloat()>0){
                    tvVolum.text="${couponAmount}元劵"
                    tvVolum.visibility=View.VISIBLE
                }else {
                    tvVolum.text=""
                    tvVolum.visibility=View.GONE
                }
                // The struck-through reservePrice appears only for userType "2" with a positive
                // value; every other userType hides it.
                if (userType=="2"){
                    if (!reservePrice.isNullOrEmpty()&&reservePrice.toFloat()>0){
                        tvOldPrice.visibility=View.VISIBLE
                        ViewUtils.setStrikePrice(tvOldPrice,reservePrice)
                    }else {
                        tvOldPrice.visibility=View.GONE
                    }

                }else{
                    tvOldPrice.visibility=View.GONE
                }
                // tvStatus is visible only while status equals "0".
                if (status=="0") {
                    tvStatus.visibility = View.VISIBLE
                } else {
                    tvStatus.visibility = View.GONE
                }
                Glide.with(mContext).load(pictUrl).into(img)
                // couponFinalPrice wins when it has text; e.g. couponFinalPrice "" with
                // zkFinalPrice "19.9" displays 19.9.
                if (couponFinalPrice.isNullOrEmpty())
                    ViewUtils.setPriceWithDecimal(price,zkFinalPrice,15)
                else
                    ViewUtils.setPriceWithDecimal(price,couponFinalPrice,15)

                // userType "0" and "1" prefix the title with different label images; any other
                // value, including "2" and null, shows the plain title.
                when(userType) {
                    "0"->{ViewUtils.setLeftLabelImage(tvGoodsName,title,R.drawable.iv__sm_tb)}
                    "1"->{ViewUtils.setLeftLabelImage(tvGoodsName,title,R.drawable.iv_sm_tm)}
                    else->tvGoodsName.text=title
                }
            }


        }


    }
}

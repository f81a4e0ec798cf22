/*
 * Binds SellGoodsBean entries into item_sellgoods rows, where the constructor's isLive flag and
 * the mutable isAppUser flag change which parts of each row appear. In live mode the coupon tag
 * and coupon price are shown; otherwise both are hidden. Each row also shows its cartSort number
 * and a title labelled by userType. isAppUser is read only inside convert, so changing it affects
 * only rows bound afterwards.
 */
package com.android.live.adapter

import android.view.View
import android.widget.TextView
import com.android.live.R
import com.android.live.bean.SellGoodsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView

class SellGoodsAdapter(val isLive:Boolean):BaseQuickAdapter<SellGoodsBean.ResultBean,BaseViewHolder>(R.layout.item_sellgoods){
    //标识变量:是否展示购买按钮 (默认false:都展示)
    var isAppUser = false

    override fun convert(helper: BaseViewHolder?, item: SellGoodsBean.ResultBean?) {
        helper?.run {
            item?.run {
             helper.setGone(R.id.tvStatus,false)
                var tvVolum=getView<TextView>(R.id.tvVolume)
                var tvMark=getView<TextView>(R.id.tvMark)
                var img=getView<RoundImageView>(R.id.ivGoods)
                var tvGoodsName=getView<TextView>(R.id.tvGoodName)
                var price=getView<TextView>(R.id.tvPrice)
                if (isLive){
                    // Both checks must pass to show the tag: "2" displays it, while "" or "0" hide
                    // it, and a non-empty couponAmount must be numeric.
                    if (couponAmount.length>0){
                        if(couponAmount.toFloat()>0){
                            tvVolum.text="${couponAmount}元劵"
                            tvVolum.visibility=View.VISIBLE
                        }else{
                            tvVolum.text=""
                            tvVolum.visibility=View.GONE
                        }
                    }else{
                        tvVolum.text=""
                        tvVolum.visibility=View.GONE
                    }
                    ViewUtils.setPriceWithDecimal(price,couponFinalPrice,15)
                }else{
                    tvVolum.visibility=View.GONE
                    price.visibility=View.GONE
                }
                Glide.with(mContext).load(pictUrl).into(img)
                tvMark.visibility=View.VISIBLE
                // cartSort is shown as its toString text, e.g. 3 becomes "3".
                helper.setText(R.id.tvMark,cartSort.toString())

                if (userType==2){
                    tvGoodsName.text=title
                }else{
                    // takeIf yields iv_sm_tm only for userType 1; 0 or any other value except 2
                    // falls to iv__sm_tb.
                    ViewUtils.setLeftLabelImage(tvGoodsName,title, R.drawable.iv_sm_tm.takeIf { userType==1 } ?: R.drawable.iv__sm_tb)
                }
                // When isAppUser is true, setGone(false) hides the buy button; when it is false,
                // the button stays visible.
                if (isAppUser) {//删除购买按钮
                    helper.setGone(R.id.tvGoGoods, false)
                } else {
                    helper.setGone(R.id.tvGoGoods, true)
                }
            }
        }
    }
}

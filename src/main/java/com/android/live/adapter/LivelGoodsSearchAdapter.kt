/*
 * Binds LiveGoodBean search results into item_search_sellgoods rows, following the same flow as
 * LivelGoodsAdapter with two differences in which views show. The tip icon depends on goodsType
 * instead of isGood, and tvStatus is always hidden whatever status holds. The coupon tag, strike
 * price, price fallback and title label follow the same couponAmount, reservePrice,
 * couponFinalPrice and userType rules.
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

class LivelGoodsSearchAdapter :BaseQuickAdapter<LiveGoodBean.ResultBean, BaseViewHolder>(R.layout.item_search_sellgoods){
    override fun convert(helper: BaseViewHolder?, item: LiveGoodBean.ResultBean?) {
      helper?.run {
          item?.run {
              val number=getView<TextView>(R.id.ivStatus)
              val img=getView<RoundImageView>(R.id.ivGoods)
              val tvGoodsName=getView<TextView>(R.id.tvGoodName)
              val price=getView<TextView>(R.id.tvPrice)
              val tvOldPrice=getView<TextView>(R.id.tvOldPrice)
              // The selection mark is reset on every bind, since recycled rows keep the previous
              // item's background.
              if (isSelect){
                  number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_s)
              }else{
                  number.background=mContext.resources.getDrawable(R.drawable.ic_live_check_n)
              }
              val ivTip=getView<ImageView>(R.id.ivTip)
              var tvNick=getView<TextView>(R.id.tvNick)
              // goodsType "1" or "3" shows the tip icon; "2", null or anything else hides it.
              if (goodsType == "1" || goodsType == "3") {
                  ivTip.visibility=View.VISIBLE
              }else{
                  ivTip.visibility=View.GONE
              }
              tvNick.text=nick
              // setGone with false hides tvStatus, so a status marker left in a recycled row never
              // shows.
              helper.setGone(R.id.tvStatus,false)
              var tvVolum=getView<TextView>(R.id.tvVolume)
              // A positive numeric couponAmount such as "3.5" shows the coupon tag; an empty value
              // or "0" removes it from the layout.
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
              // Only userType "2" with a reservePrice above zero shows the crossed-out original
              // price.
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

              Glide.with(mContext).load(pictUrl).into(img)
              // Falls back to zkFinalPrice when couponFinalPrice is null or empty.
              if (couponFinalPrice.isNullOrEmpty())
                  ViewUtils.setPriceWithDecimal(price,zkFinalPrice,15)
              else
                  ViewUtils.setPriceWithDecimal(price,couponFinalPrice,15)

              when(userType) {
                  "0"->{ViewUtils.setLeftLabelImage(tvGoodsName,title,R.drawable.iv__sm_tb)}
                  "1"->{ViewUtils.setLeftLabelImage(tvGoodsName,title,R.drawable.iv_sm_tm)}
                  else->tvGoodsName.text=title
              }
          }

      }
    }
    }

/*
 * Binds live room members into item_mute rows, loading the avatar with Glide, showing the nickname
 * and setting a toggle label whose text and colors follow shutUpUntil. Taps on that label go to
 * the adapter's item-child click listener, so the adapter's owner decides what muting or unmuting
 * does.
 */
package com.android.live.adapter

import android.widget.TextView
import com.android.live.R
import com.android.live.bean.LiveMember
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.customviews.CircleImageView

class LiveMuteAdapter :BaseQuickAdapter<LiveMember.ResultBean.MemberListBean,BaseViewHolder>(R.layout.item_mute){
    override fun convert(helper: BaseViewHolder?, item: LiveMember.ResultBean.MemberListBean?) {
      helper?.run {
          item?.run{
              var iv=getView<CircleImageView>(R.id.ivGoods)
              Glide.with(mContext).load(headImgUrl).into(iv)
              val tvMuteType=getView<TextView>(R.id.tvMuteType)
              helper.setText(R.id.tvGoodName,nickName)
              // A value of 0 or below means no mute is in force, so the row offers the mute
              // action; any positive value, e.g. 1, switches to the unmute text with grey styling.
              if (shutUpUntil<=0){//已经解除了禁言
                  tvMuteType.text="禁言"
                  tvMuteType.setBackgroundResource(R.drawable.bg_ff6c3f_r50)
                  tvMuteType.setTextColor(mContext.resources.getColor(R.color.color_fe2c40))
              }else{
                  tvMuteType.text="取消禁言"
                  tvMuteType.setBackgroundResource(R.drawable.bg_lin_999999_r50)
                  tvMuteType.setTextColor(mContext.resources.getColor(R.color.color_999999))
              }
              helper.addOnClickListener(R.id.tvMuteType)
          }

      }
    }
}

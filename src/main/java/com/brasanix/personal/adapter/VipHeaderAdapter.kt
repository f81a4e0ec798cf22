/*
 * Binds the single header row of the VIP center and sizes the card image to half the usable screen
 * width. When user info is present, it loads the next level's card and the user's avatar with
 * Glide. It then shows the next level's name, the user's name and a fixed background color. With
 * no user info only the card height is set.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.bumptech.glide.Glide
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipUserInfo

class VipHeaderAdapter(context: Context, linstener: View.OnClickListener?, userInfo: VipUserInfo?) : BaseDelegateAdapter(context, LinearLayoutHelper(), R.layout.item_vip_header, 1, 1) {

    private var clickListener: View.OnClickListener? = linstener
    private var userInfo: VipUserInfo? = userInfo

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bgCardImg = holder.getView<ImageView>(R.id.item_vip_center_vip_card)
        val userIconImg = holder.getView<RoundImageView>(R.id.item_vip_center_user_icon)
        val vipNameText = holder.getView<TextView>(R.id.item_vip_center_vip_name)
        val userNameText = holder.getView<TextView>(R.id.item_vip_center_user_name)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.item_vip_center_vip_bg)
        //卡片高度取可用宽度的一半
        val width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(30f))
        // With a usable width of 990px the card image is 495px tall, whether or not user info
        // exists.
        bgCardImg.layoutParams.height = width / 2
        userInfo?.let {
            Glide.with(context)
                    .load(it.nextVipCard).into(bgCardImg)
            Glide.with(context)
                    .load(it.userIcon).into(userIconImg)

            // Each view is checked before use, so a layout lacking one of these ids leaves that
            // field unset while the rest still bind.
            if (vipNameText != null) {
                vipNameText.text = it.nextVipName
            }
            if (userNameText != null) {
                userNameText.text = it.userName
            }
            if (constraintLayout != null) {
                constraintLayout.setBackgroundColor(context.resources.getColor(R.color.color_373D4C))
            }
        }
    }

}

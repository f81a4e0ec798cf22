/*
 * Fills each page of a ViewPager with one VIP level, taking the entry at the page's position in
 * the list. It shows the level's card image loaded by Glide, its name, its upgrade mode and its
 * discount text. The card container is sized from the screen width.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipCenterData

class VipCenterPagerAdapter(context: Context, viewPager: ViewPager, list: ArrayList<VipCenterData.ResultBean.ListBean>
                            , layoutId: Int) : BasePagerAdapter<VipCenterData.ResultBean.ListBean>(context, viewPager, list, layoutId) {

    private val context = context
    private val vipList = list

    override fun bindView(holder: View?, position: Int) {
        val vipBg = holder?.findViewById<ImageView>(R.id.item_vip_pager_vip_bg)
        val roomView = holder?.findViewById<ConstraintLayout>(R.id.roomView)
        val vipName = holder?.findViewById<TextView>(R.id.item_vip_pager_vip_title)
        val vipType = holder?.findViewById<TextView>(R.id.item_vip_pager_vip_update_type)
        val vipPreferential = holder?.findViewById<TextView>(R.id.item_vip_pager_vip_update_preferential)
        val data = vipList[position]
        //卡片高度取可用宽度的一半
        val width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(30f))
        // On a 1080px-wide screen where 30dp converts to 90px, width is 990 and the card height is
        // 495.
        roomView?.layoutParams?.height = width / 2
        // The !! throws if the page view lacks the background image.
        Glide.with(context).load(data.vipLevelCardImg).into(vipBg!!)
        vipName?.text = data.vipLevelName
        // Both lines put a label in front of the server text, e.g. "升级方式:" plus upgradeMode.
        vipType?.text = "升级方式:" + data.upgradeMode
        vipPreferential?.text = "优惠力度:" + data.discountDesc
    }

}

/*
 * Forwards a banner tap's position to the VIP center activity's requestUpgrade.
 */
package com.brasanix.personal.activity

import com.youth.banner.listener.OnBannerListener

/**
 * description: 轮播图点击事件
 */
class VipBannerClickListener(private val activity: VipCenterActivity) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        activity.requestUpgrade(position)
    }
}

package com.brasanix.personal.activity

import com.youth.banner.listener.OnBannerListener

/**
 * A tap on a gift pack of the banner asks for the upgrade it buys.
 */
internal class VipBannerListener(private val activity: VipCenterActivity) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        activity.requestUpgrade(position)
    }
}

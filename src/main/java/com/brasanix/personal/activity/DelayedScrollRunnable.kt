package com.brasanix.personal.activity

import android.support.v4.view.ViewPager
import com.brasanix.personal.R

/**
 * Moves the VIP cards back to the first one once the pager has laid out the second, so the card
 * transformer has placed both.
 */
internal class DelayedScrollRunnable(private val activity: VipCenterActivity) : Runnable {
    override fun run() {
        activity.findViewById<ViewPager>(R.id.vip_content_pager)?.currentItem = 0
    }
}

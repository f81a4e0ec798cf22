/*
 * Forwards tab clicks to the activity, which switches to the clicked position.
 */
package com.brasanix.zimeihui.activity

import com.brasanix.zimeihui.views.TabLayoutView

/**
 * Description:<Tab点击的监听器>
 */
internal class TabSelectListener constructor(val activity: ZmhMainActivity) : TabLayoutView.OnItemClickListener {

    override fun onItemClick(position: Int) {
        activity.switchTab(position)
    }
}

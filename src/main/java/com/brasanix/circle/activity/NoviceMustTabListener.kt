package com.brasanix.circle.activity

import com.flyco.tablayout.listener.OnTabSelectListener

class NoviceMustTabListener(private val activity: NoviceMustActivity) : OnTabSelectListener {
    override fun a(position: Int) { }

    /**
     * Only b acts, passing the selected position to the tab adapter. a does nothing.
     */
    override fun b(position: Int) {
        activity.tabAdapter.selectPage(position)
    }
}

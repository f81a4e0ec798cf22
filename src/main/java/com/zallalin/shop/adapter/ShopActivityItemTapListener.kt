/*
 * On click, looks up the adapter's dataBean entry by index and passes it, with the separately held
 * position, to the listener, skipping it when clickId is -1.
 */
package com.zallalin.shop.adapter

import android.view.View
import com.brasanix.tools.SafeClickListener

class ShopActivityItemTapListener(private val adapter: ShopActivityAdapter, private val index: Int, private val position: Int) :
        SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (clickId == -1) return
        adapter.listener.onItemClick(adapter.dataBean[index], position)
    }
}

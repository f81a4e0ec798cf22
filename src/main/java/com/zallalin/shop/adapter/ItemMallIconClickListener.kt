/*
 * Forwards a click on a mall icon to the adapter's itemClickListener with the stored position,
 * skipping it when clickId is -1 after the base onClick.
 */
package com.zallalin.shop.adapter

import android.view.View
import com.brasanix.tools.SafeClickListener

class ItemMallIconClickListener(private val adapter: ItemMallIconAdapter, private val position: Int) :
        SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        if (clickId == -1) return
        adapter.itemClickListener?.onItemClick(view, position)
    }
}

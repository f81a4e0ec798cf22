/*
 * Passes a click to the adapter's itemClickListener, with the clicked view and the position fixed
 * when the listener was made. If no listener is set, nothing happens.
 */
package com.brasanix.personal.adapter

import android.view.View

class VipCenterBuyClickListener(
    private val adapter: VipCenterBuyAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        adapter.itemClickListener?.let { listener ->
            listener.onItemClick(it, position)
        }
    }
}

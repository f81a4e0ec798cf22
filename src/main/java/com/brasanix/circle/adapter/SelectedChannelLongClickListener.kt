/*
 * A long press starts dragging the row through the adapter's itemTouchHelper, if one is set;
 * returning true consumes the press, so no click follows.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

internal class SelectedChannelLongClickListener(private val adapter: ChannelAdapter, private val holder: BaseViewHolder) : View.OnLongClickListener {
    override fun onLongClick(it: View?): Boolean {
        adapter.itemTouchHelper?.startDrag(holder)
        return true
    }
}

/*
 * Handles a tap on a menu row by dismissing the dialog, moving the highlight to that row and
 * passing the row's item to the listener.
 */
package com.brasanix.customviews.menu

import android.view.View
import com.brasanix.tools.SafeClickListener

class AdapterItemClickListener(private val adapter: FinalNewHotMenu.MyAdapter,
                               private val menu: FinalNewHotMenu) : SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        menu.dismiss()
        // The index is the tag that onBindViewHolder writes on each title.
        val position: Int = view?.tag as Int
        adapter.setSelectedPosition(position)
        adapter.notifyDataSetChanged()
        adapter.mOnItemSelectListener.onItemSelected(adapter.beans[position])
    }
}

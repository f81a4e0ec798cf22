/*
 * Handles a tap on a menu grid cell. The tapped position selects a drawable id from icons, and
 * both trackers log that id. The id is then reported with index to the optional listener, and the
 * dialog is dismissed.
 */
package com.zallalin.share

import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

class MenuItemClickListener(internal val icons: ArrayList<Int>, internal val listener: OnMenuClickListener?, internal val index: Int) : TBaseAdapter.OnAdapterItemClickListener <String> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: String, tDialog: TDialog) {
        trackShareClick(icons[position])
        trackMenuClick(icons[position])
        // listener is nullable, so without one the tap is still tracked and the dialog still
        // closes.
        listener?.onSelectItemClick(index, icons[position])
        tDialog.dismiss()
    }
}

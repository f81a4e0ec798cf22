/*
 * Handles a tap on a share grid cell. It logs the drawable id at that position through both
 * trackers, reports it with index to the optional listener, and then dismisses the dialog.
 */
package com.zallalin.share

import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

class ShareItemClickListener(
    internal val icons: ArrayList<Int>,
    internal val listener: OnMenuClickListener?,
    internal val index: Int
) : TBaseAdapter.OnAdapterItemClickListener<String> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: String, tDialog: TDialog) {
        trackShareClick(icons[position])
        trackMenuClick(icons[position])
        // With a null listener the tap is only tracked, and the dialog still closes.
        listener?.onSelectItemClick(index, icons[position])

        tDialog.dismiss()
    }
}

/*
 * Item-click handler for the fragment menu dialog: a tap records the icon resource at that
 * position with both ShareUtils trackers, then passes it and index to the listener.
 */
package com.brasanix.circle.configuration

import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

internal class ShareMenuClickListener(private val icons: java.util.ArrayList<Int>, private val listener: ItemActionListener?, private val index: Int) : TBaseAdapter.OnItemClickListener<String> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: String, tDialog: TDialog) {
        ShareUtils.trackShareClick(icons[position])
        ShareUtils.trackMenuClick(icons[position])

        // With a null listener the callback is skipped, but the dialog is still dismissed.
        listener?.onItemAction(index, icons[position])
        tDialog.dismiss()
    }
}

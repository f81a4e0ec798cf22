/*
 * Item click handler for an icon menu dialog. The clicked position selects an icon id from icons;
 * that id is tracked as both a menu click and a share click. It is then forwarded together with
 * the fixed index, and the dialog is dismissed.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

class IconPickItemListener(private val icons: ArrayList<Int>,private val listener: ItemActionListener?,private val index: Int): TBaseAdapter.OnAdapterItemClickListener<String> {
    override fun onItemClick(viewHolder: BindViewHolder, position: Int, item: String, tDialog: TDialog) {
        ShareUtils.trackMenuClick(icons[position])
        ShareUtils.trackShareClick(icons[position])
        // With a null listener nothing is forwarded, but the dialog is still dismissed.
        listener?.onItemAction(index, icons[position])
        tDialog.dismiss()
    }
}

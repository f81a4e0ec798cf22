/*
 * Default handler for a dialog's icon list. For the tapped position it reports the icon to both
 * share and menu tracking, forwards the dialog index and icon id to the optional listener, then
 * dismisses. With a null listener the click is still tracked and the dialog still closes. position
 * must be inside icons, or the lookup throws.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

/**
 * 图标点击选择监听
 * 缺省的实现
 */
internal class IconSelectionListener constructor(private val icons: ArrayList<Int>, private val listener: ItemActionListener?, private val index: Int) : TBaseAdapter.OnAdapterItemClickListener<Any> {
    override fun onItemClick(holder: BindViewHolder?, position: Int, item: Any?, tDialog: TDialog) {
        ShareUtils.trackShareClick(icons[position])
        ShareUtils.trackMenuClick(icons[position])
        listener?.onItemAction(index, icons[position])
        tDialog.dismiss()
    }

}

/*
 * Handles a tap on a channel row by passing the tapped ChannelBean to the optional listener and
 * then dismissing, so each showing yields at most one selection.
 */
package com.brasanix.circle.dialog

import com.fensato.www.database.bean.ChannelBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

internal class ChannelItemClickListener(private val listener: ChannelListDialog.OnChannelSelectListener?) : TBaseAdapter.OnItemClickListener<ChannelBean> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: ChannelBean, tDialog: TDialog) {
        listener?.onChannelSelected(item)
        tDialog.dismiss()
    }
}

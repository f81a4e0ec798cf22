package com.brasanix.circle.dialog

import com.fensato.www.database.bean.ChannelBean2
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

internal class ChannelItemClickListener(private val listener: ChannelListDialog.OnChannelSelectListener?) : TBaseAdapter.OnItemClickListener<ChannelBean2> {
    /**
     * The selected bean goes to the listener when one is set. The dialog is dismissed either way.
     */
    override fun onItemClick(holder: BindViewHolder, position: Int, item: ChannelBean2, tDialog: TDialog) {
        listener?.onChannelSelected(item)
        tDialog.dismiss()
    }
}

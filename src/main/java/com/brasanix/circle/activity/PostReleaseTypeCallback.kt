/*
 * When a channel is picked in the channel list dialog, passes its title and channelId to the
 * release screen held by the outer listener; a null activity drops the choice.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.dialog.ChannelListDialog
import com.fensato.www.database.bean.ChannelBean

class PostReleaseTypeCallback(private val outer: PostReleaseClickListener) : ChannelListDialog.OnChannelSelectListener {
    override fun onChannelSelected(type: ChannelBean) {
        outer.activity?.setSelectedType(type.title, type.channelId)
    }
}

/*
 * Forwards a tapped conversation row to the fragment's startChat with that row's ConversationInfo,
 * ignoring the view and position.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class ConversationItemClickListener(val fragment: ConversationFragment) : ConversationListLayout.OnItemClickListener{
    override fun onItemClick(view: View?, position: Int, conversationInfo: ConversationInfo) {
        fragment.startChat(conversationInfo)
    }
}

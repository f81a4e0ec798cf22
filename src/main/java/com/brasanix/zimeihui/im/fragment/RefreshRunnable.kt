/*
 * Runnable that rebuilds the fragment's conversation list when it runs.
 */
package com.brasanix.zimeihui.im.fragment

class RefreshRunnable(val fragment: ConversationFragment) : Runnable{
    override fun run() {

        fragment.initConversationList()

    }
}

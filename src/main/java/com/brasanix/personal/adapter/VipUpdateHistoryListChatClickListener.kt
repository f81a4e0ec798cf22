/*
 * Opens the "/app/chat" route through ARouter on any click. The object holds no state and can be
 * shared.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object VipUpdateHistoryListChatClickListener : View.OnClickListener {

    override fun onClick(it: View) {
        ARouter.getInstance().build("/app/chat").navigation()
    }
}

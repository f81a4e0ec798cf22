/*
 * Listens for IM SDK events and only writes log lines for forced offline, disconnection and group
 * tips.
 */
package com.brasanix.zimeihui.activity

import com.miteria.common.utils.LogUtils
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.qcloud.tim.uikit.base.IMEventListener

/**
 * IM事件监听器
 */
class ImEventListener : IMEventListener() {
    override fun onForceOffline() {
        LogUtils.verboseWithTag("DaLongIM", "准备退出登录")
    }

    /**
     * The disconnect code and description go into the log as they are, and no reconnect is
     * attempted here.
     */
    override fun onDisconnected(code: Int, desc: String) {
        LogUtils.verboseWithTag("DaLongIM", "哈哈哈" + code + "            " + desc)
    }

    /**
     * The base class handling runs before the log line.
     */
    override fun onGroupTipsEvent(elem: TIMGroupTipsElem?) {
        super.onGroupTipsEvent(elem)
        LogUtils.verboseWithTag("DaLongIM", "收到了groupTips")
    }
}

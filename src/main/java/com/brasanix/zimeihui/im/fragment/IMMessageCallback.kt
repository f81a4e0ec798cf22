/*
 * Callback for sending an IM message that only logs success or failure; onError ignores the error
 * code and message.
 */
package com.brasanix.zimeihui.im.fragment

import com.miteria.common.utils.LogUtils
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack

class IMMessageCallback : TIMValueCallBack<TIMMessage> {
    override fun onSuccess(p0: TIMMessage?) {
        LogUtils.verboseWithTag("DaLongConversationaa", "发送我离线了消息成功")

    }

    override fun onError(p0: Int, p1: String?) {
        LogUtils.verboseWithTag("DaLongConversationaa", "发送离线消息失败")

    }
}

/*
 * Opens a chat with the service seller named in ServiceUserInfo, then marks it read. It hides the
 * unread badge, zeroes the stored count and writes the updated info back to prefs as JSON.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.bean.ServiceUserInfo
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.zimeihui.R
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ServiceChatClickListener(val fragment: ConversationFragment, val info: ServiceUserInfo) : View.OnClickListener{
    override fun onClick(v: View?) {
        // ChatInfo is what the "/app/chat" route receives as the serializable "chatInfo" extra.
        val bundle = ChatInfo()
        bundle.id = info.result.sellerIMId
        bundle.chatName = info.result.sellerIMNickname
        // An offline message is attached only when the online status is exactly "0".
        if (info.result.sellerIMOnlineStatus == "0") {
            bundle.offLineMessage = info.result.offlineSendMsg
        }
        LogUtils.verboseWithTag("DaLongConversation", "即将点击，查看客服在不在线状态" + info.result.sellerIMOnlineStatus)
        ARouter.getInstance().build("/app/chat").withSerializable("chatInfo",bundle).navigation(fragment.activity);
        // requireView throws if the fragment has no view when the click arrives.
        val tvNread = fragment.requireView().findViewById<UnreadCountTextView>(R.id.tvNread)
        tvNread.visibility = View.GONE
        // Zeroing the count before serializing makes the saved "service_userinfo" record read as 0
        // unread.
        info.result.count = 0
        var result = JSON.toJSONString(info)
        LogUtils.verboseWithTag("DaLongConversation", "点击了，标识成已读    " + result)
        AppPrefs.putString3("service_userinfo", result)

    }
}

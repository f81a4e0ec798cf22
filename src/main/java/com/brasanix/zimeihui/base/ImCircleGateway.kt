/*
 * Implements IMListener by passing every call, with its arguments unchanged, to the matching
 * static method on ImCircleComment. It keeps no state of its own, so results reach callers only
 * through the callbacks it forwards.
 */
package com.brasanix.zimeihui.base

import com.fensato.www.bean.IMCustomBean
import com.fensato.www.listener.IMListener
import com.fensato.www.listener.JoinGroupCallback
import com.fensato.www.listener.LoginCallback
import com.fensato.www.listener.ProfileCallback
import com.fensato.www.utils.ImShareHelper
import com.tencent.qcloud.tim.uikit.ImCircleComment

/**
 * 将 IM 相关调用转发给 uikit 模块的 ImCircleComment。
 */
class ImCircleGateway : IMListener {

    override fun createGroup(groupId: String, content: String) {
        ImCircleComment.createGroup(groupId, content)
    }

    override fun joinGroup(groupId: String, communityName: String, joinStatus: Int, callback: JoinGroupCallback) {
        // The callback is handed over as it is, so join results arrive through it rather than
        // through this method, which returns nothing.
        ImCircleComment.joinGroup(groupId, communityName, joinStatus, callback)
    }

    override fun isLogin(loginLinstener: LoginCallback?) {
        // A null callback is forwarded unchanged, and ImCircleComment decides how to handle it.
        ImCircleComment.isLogin(loginLinstener)
    }

    override fun setSelfProfile(nickname: String?, faceUrl: String?, callback: ProfileCallback) {
        ImCircleComment.setSelfProfile(nickname, faceUrl, callback)
    }

    override fun getSelfProfile(id: String) {
        ImCircleComment.getSelfProfile(id)
    }

    override fun clearIM() {
        ImCircleComment.clearIM()
    }

    override fun goIMShop(sendBean: IMCustomBean, sendShopLinsenter: ImShareHelper.SendShopListener) {
        ImCircleComment.goIMShop(sendBean, sendShopLinsenter)
    }

    override fun goIMGroupChar(id: String) {
        ImCircleComment.goIMGroupChar(id)
    }
}

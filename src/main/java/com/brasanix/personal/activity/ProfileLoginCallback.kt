/*
 * Once IM login succeeds, it pushes one profile change to the IM side: the nickname for type 1 or
 * the head image URL for type 0.
 */
package com.brasanix.personal.activity

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.listener.LoginCallback

class ProfileLoginCallback(val activity: PersonalInfoActivity, val type: Int) : LoginCallback {
    override fun loginStart() {}

    override fun loginSuccess() {
        // The field not being changed is passed as null, and ProfileUpdateCallback gets this
        // object so it can read type and activity.
        ModelLinsenterHelper.getInstener().setSelfProfile(
            if (type == 1) activity.userInfo?.nickName else null,
            if (type == 0) activity.headImgUrl else null,
            ProfileUpdateCallback(this))
    }

    override fun loginError() {
        com.zallalin.mitao.network.net.http.ToastUtils.show("修改失败，IM异常")
    }
}

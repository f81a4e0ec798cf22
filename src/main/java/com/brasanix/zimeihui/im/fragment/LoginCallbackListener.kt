/*
 * After an IM login succeeds, reloads the main group avatar and, when a stored IM user id exists,
 * asks the fragment's presenter for the service user's info.
 */
package com.brasanix.zimeihui.im.fragment

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.callback.LoginCallback
import com.brasanix.tools.prefs.AppPrefs

class LoginCallbackListener(val fragment: ConversationFragment) : LoginCallback{
    override fun loginSuccess() {
        ModelLinsenterHelper.getInstener().loadMainGroupAvatar()
        val im_userID = AppPrefs.getString("im_userID")
        // An empty stored id skips the request, and a null presenter skips it too.
        if (im_userID.isNotEmpty()) {
            fragment.presenter?.getServiceUserInfo(im_userID)
        }
    }

    override fun loginStart() {


    }

    override fun loginError() {

    }
}

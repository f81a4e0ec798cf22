/*
 * Completes a profile update after the IM profile call returns. On success it shows a toast, saves
 * the changed value to AppPrefs and posts a UserEventMessage. For an avatar it also deletes the
 * crop file and reloads the head view.
 */
package com.brasanix.personal.activity

import com.fensato.www.listener.ProfileCallback
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.FileUtils
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class ProfileUpdateCallback(private val outer: ProfileLoginCallback): ProfileCallback {

    override fun onSuccess() {
        ToastUtils.showToast(outer.activity.getString(R.string.modify_success))
        // Type 0 is the avatar path and posts event code 1, and type 1 is the nickname path and
        // posts code 2; any other type only shows the toast.
        if (outer.type == 0) {
            AppPrefs.putString("user_headimage", outer.activity.headImgUrl)
            EventBus.getDefault().post(UserEventMessage(1))
            // The crop file is deleted only after the new URL has been saved to prefs.
            FileUtils.delete(outer.activity.cropFile)
            val view = outer.activity.findViewById<CircleImageView>(R.id.head_view_personal)
            ViewUtils.loadUrlWithPlaceholder(view, outer.activity.headImgUrl, R.drawable.icon_default_head)
        } else if (outer.type == 1) {
            val bean = outer.activity.userInfo
            AppPrefs.putString("user_nickname", bean?.nickName)
            EventBus.getDefault().post(UserEventMessage(2))
        }
    }

    override fun error() {
        com.zallalin.mitao.network.net.http.ToastUtils.show("修改失败，IM异常")
    }
}

/*
 * Turns share outcomes from the social share SDK into toasts for success, cancel or failure. On
 * error it logs the platform and message. It then checks the message for the localized
 * not-installed text on WeChat, WeChat moments, QQ and Sina. A match shows that app's missing-app
 * toast and returns early. Any other error falls through to the generic failure toast.
 */
package com.brasanix.personal.dialog

import android.content.Context
import com.brasanix.personal.R
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class InviteShareResultListener internal constructor(private val context: Context) : UMShareListener {

    /**
     * Nothing is shown when a share begins.
     */
    override fun onStart(platform: SHARE_MEDIA) {

    }

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_success))
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {

        Logger.info(platform.toString())
        Logger.info(t.message)

        val  error= t.message

        // A null message makes the safe call yield null rather than true, so the check fails and
        // the generic failure toast is shown.
        if (platform == SHARE_MEDIA.WEIXIN && error?.contains(context.getString(R.string.not_installed)) == true) {

            ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
            return
        }

        if (platform == SHARE_MEDIA.QQ && error?.contains(context.getString(R.string.not_installed)) == true) {

            ToastUtils.showToast(context.getString(R.string.no_qq_installed))
            return
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && error?.contains(context.getString(R.string.not_installed)) == true) {

            ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
            return
        }
        if (platform == SHARE_MEDIA.SINA && error?.contains(context.getString(R.string.not_installed)) == true) {

            ToastUtils.showToast(context.getString(R.string.no_wibo_installed))
            return
        }

        ToastUtils.showToast(context.getString(R.string.share_failure))
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_cancel))
    }
}

/*
 * Turns share SDK callbacks into toasts for success, cancel or failure. On error it logs the
 * platform and the message. For WEIXIN, WEIXIN_CIRCLE, QQ and SINA, it shows a missing-app toast
 * when the message contains the not_installed text. Every other error gets the generic failure
 * toast.
 */
package com.brasanix.personal.dialog

import android.content.Context
import com.brasanix.personal.R
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

internal class ShareResultListener(val context: Context) : UMShareListener {
    /**
     * Nothing is shown when a share starts.
     */
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_success))
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        Logger.info( platform.toString())
        Logger.info(t.message)
        // A null message skips every installed check and falls through to the generic failure
        // toast.
        val error: String ?= t.message
        if (platform === SHARE_MEDIA.WEIXIN) {
            // The match uses the localized not_installed resource, so it only succeeds when the
            // SDK's message contains that text in the current locale.
            if (error != null && error.contains(context.getString(R.string.not_installed))) {
                ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
                return
            }
        }
        if (platform === SHARE_MEDIA.QQ) {
            if (error != null && error.contains(context.getString(R.string.not_installed))) {
                ToastUtils.showToast(context.getString(R.string.no_qq_installed))
                return
            }
        }
        // WEIXIN_CIRCLE reuses the same toast as WEIXIN.
        if (platform === SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (error != null && error.contains(context.getString(R.string.not_installed))) {
                ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
                return
            }
        }
        if (platform === SHARE_MEDIA.SINA) {
            if (error != null && error.contains(context.getString(R.string.not_installed))) {
                ToastUtils.showToast(context.getString(R.string.no_wibo_installed))
                return
            }
        }
        // Any platform outside the four checked above lands here, even when its message says the
        // app is not installed.
        ToastUtils.showToast(context.getString(R.string.share_failure))

    }

    override fun onCancel(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_cancel))
    }
}

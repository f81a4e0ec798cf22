/*
 * Turns share SDK callbacks into toasts for shares started from ZeroShareDialog. A success also
 * calls dialog.listener, when one is set. onError logs the platform and the message. For WeChat,
 * WeChat Moments, QQ and Sina, a message that contains the not_installed text shows a toast naming
 * the missing app and returns. Every other case ends in the generic failure toast.
 */
package com.zallalin.shop.views

import android.content.Context
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareCallbackListener(private val dialog: ZeroShareDialog, private val context: Context) : UMShareListener {
    /**
     * Nothing is shown when a share starts.
     */
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_success))
        dialog.listener?.onSuccess()
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        Logger.info(platform.toString())
        Logger.info(t.message)
        val msg = t.message
        // When the message is null, the safe call gives null, and null == true is false. A null
        // message therefore skips all four checks and ends at the generic failure toast.
        if (platform == SHARE_MEDIA.WEIXIN && msg?.contains(context.getString(R.string.not_installed)) == true) {
            ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
            return
        }
        if (platform == SHARE_MEDIA.QQ && msg?.contains(context.getString(R.string.not_installed)) == true) {
            ToastUtils.showToast(context.getString(R.string.no_qq_installed))
            return
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && msg?.contains(context.getString(R.string.not_installed)) == true) {
            ToastUtils.showToast(context.getString(R.string.no_wechat_installed))
            return
        }
        if (platform == SHARE_MEDIA.SINA && msg?.contains(context.getString(R.string.not_installed)) == true) {
            ToastUtils.showToast(context.getString(R.string.no_wibo_installed))
            return
        }
        ToastUtils.showToast(context.getString(R.string.share_failure))
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_cancel))
    }
}

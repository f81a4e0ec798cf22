/*
 * Reports share SDK callbacks as toasts only, and holds no dialog to notify. onError logs the
 * platform and the message. For WeChat, WeChat Moments, QQ or Sina, a message that contains the
 * not_installed text shows that app's "not installed" toast and returns early. Otherwise it falls
 * through to the generic failure toast.
 */
package com.zallalin.shop.views

import android.content.Context
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareToastListener(private val context: Context) : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context.getString(R.string.share_success))
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        Logger.info(platform.toString())
        Logger.info(t.message)
        val msg = t.message
        // A null message makes each check false, since null == true is false, so it reaches the
        // failure toast.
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

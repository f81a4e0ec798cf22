/*
 * Reacts to share callbacks by logging and showing toasts. Their texts are string resources read
 * through the host presenter's context, and no result is passed back to the host.
 */
package com.zallalin.shop.presenter

import android.util.Log
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareResultListener(private val host: SharePresenter) : UMShareListener {

    override fun onStart(platform: SHARE_MEDIA) {
        Log.d("plat", "platform" + platform)
    }

    override fun onResult(platform: SHARE_MEDIA) {
        Log.d("plat", "platform" + platform)
        ToastUtils.showToast(host.context?.getString(R.string.share_success))
    }

    /**
     * For WeChat, WeChat Circle, QQ and Sina, an error message that contains the not_installed
     * text gets a platform-specific toast and returns early. Every other case, including a null
     * message, falls through to the generic failure toast.
     */
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        Logger.info(platform.toString())
        Logger.info(t.message)
        val error = t.message
        if (platform == SHARE_MEDIA.WEIXIN) {
            if (error?.contains(host.context?.getString(R.string.not_installed).toString()) == true) {
                ToastUtils.showToast(host.context?.getString(R.string.no_wechat_installed))
                return
            }

        }
        if (platform == SHARE_MEDIA.QQ) {
            if (error?.contains(host.context?.getString(R.string.not_installed).toString()) == true) {
                ToastUtils.showToast(host.context?.getString(R.string.no_qq_installed))
                return
            }

        }
        // Both WeChat targets show the same not-installed toast.
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (error?.contains(host.context?.getString(R.string.not_installed).toString()) == true) {
                ToastUtils.showToast(host.context?.getString(R.string.no_wechat_installed))
                return
            }

        }
        // Sina is the last specific check, so any other platform goes straight to the generic
        // failure toast below.
        if (platform == SHARE_MEDIA.SINA) {
            if (error?.contains(host.context?.getString(R.string.not_installed).toString()) == true) {
                ToastUtils.showToast(host.context?.getString(R.string.no_wibo_installed))
                return
            }

        }
        ToastUtils.showToast(host.context?.getString(R.string.share_failure))
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        // Cancelling has its own toast, separate from the failure toast.
        ToastUtils.showToast(host.context?.getString(R.string.share_cancel))
    }

}

/*
 * Turns UMeng share events into toasts and calls on an optional RequestCallback. A successful
 * result calls onSuccess. A cancel calls onFailure(2), and a general error calls onFailure(1). If
 * WeChat is not installed, the error only shows a toast and does not call the callback. When the
 * context is null, each toast gets null text.
 */
package com.brasanix.circle.share

import android.content.Context
import com.brasanix.circle.R
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener(private val callback:RequestCallback?,private val context: Context?) :UMShareListener{
    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context?.getString(R.string.share_success))
        callback?.onSuccess()
    }

    override fun onCancel(platform: SHARE_MEDIA) {

        ToastUtils.showToast(context?.getString(R.string.share_cancel))
        callback?.onFailure(2)
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        val error = t.message
        // Checks whether the error message contains the not_installed string. With a null context
        // the searched text becomes "null", because calling toString on a null String? gives that
        // word.
        if (platform === SHARE_MEDIA.WEIXIN && error != null && error.contains(context?.getString(R.string.not_installed).toString())) {
            ToastUtils.showToast(context?.getString( R.string.no_wechat_installed))
            // This early return skips callback.onFailure, so the caller gets no result for this
            // case.
            return
        }

        if (platform === SHARE_MEDIA.WEIXIN_CIRCLE && error != null && error.contains(context?.getString(R.string.not_installed).toString())) {
            ToastUtils.showToast(context?.getString(R.string.no_wechat_installed))
            return
        }

        ToastUtils.showToast(context?.getString(R.string.share_failure))
        callback?.onFailure(1)
    }

    /**
     * Only forwards the start event; no toast is shown here.
     */
    override fun onStart(platform: SHARE_MEDIA) {

        callback?.onStart()
    }
}

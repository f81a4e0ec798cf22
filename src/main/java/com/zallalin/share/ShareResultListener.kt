/*
 * Turns share SDK callbacks into toasts and calls on an optional OnShareStatusListener. Start and
 * success are forwarded directly, and a cancel reports failure code 2. An error reports failure
 * code 1, unless it is a WeChat or WeChat Moments error whose message contains the not-installed
 * string. In that case only a toast appears and the status listener hears nothing.
 */
package com.zallalin.share

import android.content.Context
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareResultListener(internal val statusListener: OnShareStatusListener?, internal val context: Context?) : UMShareListener {

    override fun onStart(platform: SHARE_MEDIA) {
        statusListener?.onStart()
    }

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context?.getString(R.string.share_success))
        statusListener?.onSuccess()
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        val error = t.message
        // A WEIXIN error whose message contains the localized not_installed text shows
        // no_wechat_installed, while the same message from another platform falls to the
        // share_failure branch. With a null context the searched text becomes "null".
        if (platform == SHARE_MEDIA.WEIXIN && error != null && error.contains(context?.getString(R.string.not_installed).toString()))
        {
            ToastUtils.showToast(context?.getString(R.string.no_wechat_installed))
        }
        else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && error != null && error.contains(context?.getString(R.string.not_installed).toString())) {
            ToastUtils.showToast(context?.getString(R.string.no_wechat_installed))
        }
        else {
            ToastUtils.showToast(context?.getString(R.string.share_failure))
            statusListener?.onFailure(1)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        ToastUtils.showToast(context?.getString(R.string.share_cancel))
        statusListener?.onFailure(2)
    }
}

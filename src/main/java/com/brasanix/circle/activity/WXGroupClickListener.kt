/*
 * Handles clicks in WXGroupActivity by branching on the clicked id. Save takes a bitmap of the
 * shareView layout from its drawing cache, stores it with saveWxCode under a name built from the
 * current date string, and copies the codeText text only when the save worked. Send takes the same
 * bitmap, shares it to SHARE_MEDIA.WEIXIN with a WXGroupCallback and copies the text. Tapping
 * codeText only copies the text. Each branch ends with a toast describing the outcome.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fensato.www.utils.image.saveWxCode
import com.brasanix.circle.R
import com.brasanix.circle.share.ShareUtils
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.ToolsDate
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 点击监听
 */
class WXGroupClickListener(val activity: WXGroupActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        when (id) {
            R.id.saveCode -> {
                // The drawing cache has to be enabled and built before drawingCache returns the
                // bitmap. The cache is destroyed once the bitmap has been handed to saveWxCode.
                activity.findViewById<RelativeLayout>(R.id.shareView).isDrawingCacheEnabled = true
                activity.findViewById<RelativeLayout>(R.id.shareView).buildDrawingCache()
                val shareViewCache = activity.findViewById<RelativeLayout>(R.id.shareView).drawingCache
                val saveWxCode = saveWxCode(shareViewCache, ToolsDate.getStringDate(), activity)
                activity.findViewById<RelativeLayout>(R.id.shareView).destroyDrawingCache()
                // The clipboard copy is tried only after a successful save. A failed save shows
                // only the failure toast.
                if (saveWxCode) {

                    // The trimmed codeText text is copied, and the return value of copyToClipboard
                    // picks which message is shown.
                    val isSuccess = ShareUtils.copyToClipboard(activity, activity.findViewById<TextView>(R.id.codeText).text.toString().trim())
                    val content: String = if (isSuccess) {
                        " 保存成功 暗号已复制 请分享到群聊"
                    } else {
                        "暗号复制失败"
                    }
                    ToastUtils.showToast(content)
                } else {
                    ToastUtils.showToast("保存失败")
                }
            }
            R.id.sendCode -> {
                activity.findViewById<RelativeLayout>(R.id.shareView).isDrawingCacheEnabled = true
                activity.findViewById<RelativeLayout>(R.id.shareView).buildDrawingCache()
                val shareViewCache = activity.findViewById<RelativeLayout>(R.id.shareView).drawingCache
                // shareBitmap gets the cached bitmap before the next line destroys the cache. The
                // clipboard copy and its toast follow at once, without waiting for the share
                // callback.
                ShareUtils.shareBitmap(activity, shareViewCache, SHARE_MEDIA.WEIXIN, WXGroupCallback(this))
                activity.findViewById<RelativeLayout>(R.id.shareView).destroyDrawingCache()
                val isSuccess = ShareUtils.copyToClipboard(activity, activity.findViewById<TextView>(R.id.codeText).text.toString().trim())
                val content: String = if (isSuccess) {
                    "暗号复制成功 请分享到群聊"
                } else {
                    "暗号复制失败"
                }
                ToastUtils.showToast(content)
            }
            R.id.codeText -> {
                // Copy only, with no snapshot. The toast reports whether copyToClipboard
                // succeeded.
                val isSuccess = ShareUtils.copyToClipboard(activity, activity.findViewById<TextView>(R.id.codeText).text.toString().trim())
                val content: String = if (isSuccess) {
                    "复制成功"
                } else {
                    "复制失败"
                }
                ToastUtils.showToast(content)
            }
        }
    }
}

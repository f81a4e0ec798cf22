/*
 * Handles the buttons of the share dialog by capturing shareViewRef as a bitmap through its
 * drawing cache. The WeChat and WeChat Moments buttons pass that bitmap to ShareUtils.shareBitmap
 * with the matching SHARE_MEDIA value and the caller's callback. The save button writes the bitmap
 * to storage and shows a success or failure toast. Each branch frees the drawing cache when it is
 * done, and the dialog is closed after every click.
 */
package com.brasanix.circle.share

import android.content.Context
import android.graphics.Color
import android.view.View
import com.fensato.www.utils.image.saveShareImage
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.ToolsDate
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class ShareDialogClickListener(
        private val shareViewRef: View,
        private val context: Context,
        private val callback: RequestCallback,
        private val dialogRef: TDialog):ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId = this.id
        when (viewId) {
            R.id.wechat -> {
                // A white background is painted first, so areas the view leaves transparent come
                // out white in the captured bitmap.
                shareViewRef.setBackgroundColor(Color.parseColor("#ffffff"))
                shareViewRef.isDrawingCacheEnabled = true
                shareViewRef.buildDrawingCache()
                // The bitmap belongs to the view's drawing cache and is only valid until
                // destroyDrawingCache runs below.
                val shareBitmap = shareViewRef.drawingCache
                ShareUtils.shareBitmap(context, shareBitmap, SHARE_MEDIA.WEIXIN, callback)
                shareViewRef.destroyDrawingCache()
            }
            R.id.wechat_circle ->{
                shareViewRef.setBackgroundColor(Color.parseColor("#ffffff"))
                shareViewRef.isDrawingCacheEnabled = true
                shareViewRef.buildDrawingCache()
                val shareBitmap = shareViewRef.drawingCache
                ShareUtils.shareBitmap(context, shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE, callback)
                shareViewRef.destroyDrawingCache()
            }
            R.id.save ->{
                shareViewRef.setBackgroundColor(Color.parseColor("#ffffff"))
                shareViewRef.isDrawingCacheEnabled = true
                shareViewRef.buildDrawingCache()
                val shareBitmap = shareViewRef.drawingCache
                // The bitmap must be non-null at this point; the second argument comes from
                // ToolsDate.getStringDate().
                val saveImage:Boolean = saveShareImage(shareBitmap!!,ToolsDate.getStringDate(),context)
                // The toast text follows the Boolean from saveShareImage: true shows the success
                // message and false shows the failure message.
                ToastUtils.showToast(if (saveImage)"保存成功" else "保存失败")
                shareViewRef.destroyDrawingCache()
            }
        }
        // This runs after any click, including ids that match no branch, so every click closes the
        // dialog.
        dialogRef.dismiss()
    }
}

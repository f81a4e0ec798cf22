package com.brasanix.circle.share

import android.content.Context
import android.graphics.Color
import android.view.View
import com.fensato.www.utils.image.ImageSaver
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.ToolsDate
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

/**
 * The view and dialog sit in refs that are read only at click time, so they may be filled in after
 * this listener is built but must be set before any click.
 */
class ShareDialogClickListener(
        private val shareViewRef: Ref.ObjectRef<Any?>,
        private val context: Context,
        private val callback: RequestCallback,
        private val dialogRef: Ref.ObjectRef<Any?>):ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId = this.id
        // Every click dismisses the dialog afterwards, and unknown ids do nothing else.
        when (viewId) {
            R.id.wechat -> {
                (shareViewRef.element as View).setBackgroundColor(Color.parseColor("#ffffff"))
                (shareViewRef.element as View).isDrawingCacheEnabled = true
                (shareViewRef.element as View).buildDrawingCache()
                // The drawing cache is destroyed right after sharing returns.
                val shareBitmap = (shareViewRef.element as View).drawingCache
                ShareUtils.shareBitmap(context, shareBitmap, SHARE_MEDIA.WEIXIN, callback)
                (shareViewRef.element as View).destroyDrawingCache()
            }
            R.id.wechat_circle ->{
                (shareViewRef.element as View).setBackgroundColor(Color.parseColor("#ffffff"))
                (shareViewRef.element as View).isDrawingCacheEnabled = true
                (shareViewRef.element as View).buildDrawingCache()
                val shareBitmap = (shareViewRef.element as View).drawingCache
                ShareUtils.shareBitmap(context, shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE, callback)
                (shareViewRef.element as View).destroyDrawingCache()
            }
            R.id.save ->{
                (shareViewRef.element as View).setBackgroundColor(Color.parseColor("#ffffff"))
                (shareViewRef.element as View).isDrawingCacheEnabled = true
                (shareViewRef.element as View).buildDrawingCache()
                val shareBitmap = (shareViewRef.element as View).drawingCache
                val saveImage:Boolean = ImageSaver.saveShareImage(shareBitmap!!,ToolsDate.getStringDate(),context)
                ToastUtils.showToast(if (saveImage)"保存成功" else "保存失败")
                (shareViewRef.element as View).destroyDrawingCache()
            }
        }
        (dialogRef.element as TDialog).dismiss()
    }
}

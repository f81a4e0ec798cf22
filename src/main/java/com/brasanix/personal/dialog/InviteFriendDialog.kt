/*
 * Shows a bottom-anchored, full-width share sheet for a view supplied by the caller, and turns
 * taps into save or share actions on a snapshot of that view. setShareView must be called before
 * the dialog is first shown, because onCreate reads shareView once to wire the save and share
 * rows; with no view set, only the cancel row responds. Each row's listener, QqShareClickListener
 * for one, calls captureView, then saveBitmap or share3, then dismiss. Share outcomes are reported
 * through a single ShareResultListener.
 */
package com.brasanix.personal.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.tools.util.ImageSaveUtil
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.ByteArrayOutputStream

class InviteFriendDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle) {

    private var shareView : View ?= null
    private var context: Context? = mContext
    private val shareListener = ShareResultListener(mContext)

    /**
     * Calls made after onCreate do not change rows that are already wired.
     */
    fun setShareView(view:View?) {
        this.shareView = view
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite_friend)
        // The window setup casts the context to Activity, so a non-Activity context throws here.
        setupWindow(context!!)
        val content = shareView
        // Copying to a local lets the non-null smart cast hold for every listener below.
        if (content != null) {
            findViewById<LinearLayout>(R.id.save_share).setOnClickListener(SaveCardClickListener(content, this))
            findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(ShareWeixinClickListener(content, this))
            findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(ShareWeixinCircleClickListener(content, this))
            findViewById<LinearLayout>(R.id.weibo_share).setOnClickListener(ShareSinaClickListener(content, this))
            findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(QqShareClickListener(content, this))
        }
        findViewById<TextView>(R.id.tv_share_cancel_good).setOnClickListener(FriendDismissClickListener(this))
    }
    /**
     * Same encoding as the invite card: PNG bytes at quality 100, reused for the thumbnail, scaled
     * by the SDK, and sent to one platform with shareListener as the callback.
     */
    fun share3(platform: SHARE_MEDIA, cachebmp: Bitmap) {
        val baos = ByteArrayOutputStream()
        cachebmp.compress(Bitmap.CompressFormat.PNG,100,baos)
        val datas = baos.toByteArray()
        val image = UMImage(context, datas)
        image.compressFormat = Bitmap.CompressFormat.PNG
        val thumb = UMImage(context, datas)
        thumb.compressFormat = Bitmap.CompressFormat.PNG
        image.setThumb(thumb)
        image.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(context as Activity).withMedia(image)
                .setCallback(shareListener)
                .setPlatform(platform)
                .share()
    }


    internal fun saveBitmap(cachebmp: Bitmap?) {
        // The timestamped name keeps each save distinct; a null bitmap stops with an error toast
        // before anything is written.
        val fileStrName = "invite_${System.currentTimeMillis()}.jpg"
        if (cachebmp == null) {
            ToastUtils.showToast("获取图片失败")
            return
        }
        ImageSaveUtil.saveImage(context, cachebmp, fileStrName)
        ToastUtils.showToast(context?.getString(R.string.save_pic_success))
    }

    /**
     * Snapshots the view through its drawing cache, which only has content once the view has been
     * laid out. The copy is made while the cache is still on, so the returned bitmap does not
     * depend on the cache after it is turned off.
     */
    internal fun captureView(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        val currentBitmap = view.drawingCache
        val bitmapTwo = Bitmap.createBitmap(currentBitmap)
        view.isDrawingCacheEnabled = false
        return bitmapTwo
    }

    /**
     * Anchors the sheet to the bottom of the screen and stretches it to the display width; the
     * context must be an Activity.
     */
    private fun setupWindow(context: Context?) {
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val mWindowManager = (context as Activity).windowManager
        val mDisplay = mWindowManager.defaultDisplay
        val lp = window!!.attributes

        lp.width = mDisplay.width
        window!!.attributes = lp

    }

}

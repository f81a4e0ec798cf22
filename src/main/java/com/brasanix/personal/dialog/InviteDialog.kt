/*
 * Builds a full-width invite card with the user's avatar, nickname and a QR code for a referral
 * link, and lets the user save or share a snapshot of that card. Tapping save, WEIXIN or
 * WEIXIN_CIRCLE hands the dialog to a listener class. That listener calls captureView on
 * content_layout, passes the bitmap to saveBitmap or share2, and then dismisses the dialog.
 * Profile data is read from AppPrefs once, in onCreate. The context passed in must be an Activity,
 * because both the window sizing and ShareAction cast it.
 */
package com.brasanix.personal.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fensato.www.web.Urls
import com.fensato.www.utils.ViewUtils
import com.fensato.www.utils.poster.BitmapUtil
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageSaveUtil
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.ByteArrayOutputStream

class InviteDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    private var context: Context? = mContext
    /**
     * One result listener per dialog, reused by every share2 call.
     */
    private val shareListener = InviteShareResultListener(mContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite)
        // The same pixel size is requested for both the width and the height of the avatar
        // thumbnail.
        val targetValue = DensityUtils.dpToPx(context, 40f)
        val name = AppPrefs.getString("user_nickname")
        val head = AppPrefs.getString("user_headimage")
        // Throws ClassCastException unless the dialog was built with an Activity.
        val mWindowManager = (context as Activity).windowManager
        val mDisplay = mWindowManager.defaultDisplay
        val lp = window!!.attributes
        // The window width is set to the display width so the sheet spans the screen; the
        // attributes must be assigned back for the window to apply the change.
        lp.width = mDisplay.width
        window!!.attributes = lp
        setCanceledOnTouchOutside(true)
        val headView = findViewById<CircleImageView>(R.id.iv_head)
        ViewUtils.loadUrlWithPlaceholder(headView, ImageUrlUtils.getThumbUrl(head,
                targetValue, targetValue), R.drawable.icon_default_head)
        val nameView = findViewById<TextView>(R.id.tv_name)
        nameView.setText(name)
        // The referrer id is appended directly after the base URL, with no separator and no
        // encoding, so newUserGiftUrl must already end where a query parameter can start.
        val url = Urls.newUserGiftUrl + "userReferrer=" + AppPrefs.getString("userID")
        // Square QR code; this dpToPx overload takes the value first and the context second.
        val bitmap = BitmapUtil.createQrCode(url, DensityUtils.dpToPx(60, context), DensityUtils.dpToPx(60, context))
        val ivCode = findViewById<ImageView>(R.id.iv_code)
        ivCode.setImageBitmap(bitmap)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(InviteCloseClickListener(this))
        findViewById<TextView>(R.id.save).setOnClickListener(InviteSaveClickListener(this))
        findViewById<TextView>(R.id.wechat).setOnClickListener(InviteWechatClickListener(this))
        findViewById<TextView>(R.id.wechat_circle).setOnClickListener(InviteWechatCircleClickListener(this))
        // Taps on the background layout go to DismissDialogClickListener, in addition to the
        // outside-touch cancel set above.
        findViewById<RelativeLayout>(R.id.base_layout).setOnClickListener(DismissDialogClickListener(this))
    }

    /**
     * Only works after onCreate has set the layout; before that, tv_value cannot be found.
     */
    fun showValue(value:String){
        findViewById<TextView>(R.id.tv_value).setText(value)
    }
    /**
     * Encodes the snapshot and hands it to the share SDK for one platform; outcomes arrive in
     * shareListener.
     */
    fun share2(platform: SHARE_MEDIA, cachebmp: Bitmap) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; the same bytes feed both the image
        // and its thumbnail.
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
        // The millisecond timestamp keeps file names distinct across saves; a null bitmap shows an
        // error toast and nothing is written.
        val fileStrName = "invite_${System.currentTimeMillis()}.png"
        if (cachebmp == null) {
            ToastUtils.showToast("获取图片失败")
            return
        }
        ImageSaveUtil.saveImage(context, cachebmp, fileStrName)
        ToastUtils.showToast(context?.getString(R.string.save_pic_success))
    }
    /**
     * Draws the view into a new bitmap of its current size, so the view must already be laid out,
     * because a zero width or height makes createBitmap throw. At ARGB_8888 each pixel takes 4
     * bytes, so a 1000 by 1500 view costs 6,000,000 bytes.
     */
    internal fun captureView(view: View): Bitmap {
        val w = view.width
        val h = view.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Filling with white first makes the transparent parts of the card come out white instead
        // of clear.
        c.drawColor(Color.WHITE)
        // Placing the view at the origin makes it draw at the top-left corner of the canvas,
        // whatever its offset in its parent.
        view.layout(0, 0, w, h)
        view.draw(c)
        return bmp
    }
}

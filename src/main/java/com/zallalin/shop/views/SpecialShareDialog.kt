/*
 * Shows a bottom-anchored, full-width share sheet with three share targets, a copy-link entry and
 * a background that closes it when tapped. Callers set shareUrl, shareTitle and shareImageUrl
 * before a target is tapped. Each target calls shareTo, which packs those fields with a fixed
 * description into a ShareContent. shareTo then passes it to share11, which runs a Umeng
 * ShareAction whose result goes to one ShareToastListener. The copy entry reads shareUrl directly,
 * so all entries depend on the same caller-set fields.
 */
package com.zallalin.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zallalin.shop.R
import com.brasanix.shop.bean.ShareContent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class SpecialShareDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle) {

    private var mContext: Context? = mContext

    /**
     * Built once from the constructor context and reused as the callback for every share this
     * dialog starts.
     */
    private val shareCallback: ShareToastListener = ShareToastListener(mContext)

    /**
     * Set by the caller before a share; the copy entry reads it too. It starts empty.
     */
    var shareUrl: String = ""
    var shareTitle: String = ""
    /**
     * Loaded as the thumbnail through UMImage at the moment shareTo runs, so a later change
     * affects the next share.
     */
    var shareImageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_special)
        // The window is sized after setContentView; mContext must be non-null and an Activity, or
        // the !! here or the cast in setupWindow throws.
        setupWindow(mContext!!)
        findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(SpecialShareWeixinListener(this))
        findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(SpecialShareCircleListener(this))
        findViewById<LinearLayout>(R.id.copy_share).setOnClickListener(SpecialShareCopyListener(this))
        findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(SpecialShareQqListener(this))
        findViewById<RelativeLayout>(R.id.base_layout).setOnClickListener(SpecialShareBaseLayoutListener(this))
    }

    fun shareTo(media: SHARE_MEDIA) {
        val shareData = ShareContent()
        // The description is fixed here, not a caller-set field.
        shareData.content = "我发现一波好东西，一起看看吧"
        shareData.mtitle = this.shareTitle
        shareData.share_media = media
        shareData.sharUrl = shareUrl
        val image = UMImage(mContext, shareImageUrl)
        shareData.image = image
        share11(shareData)
    }

    fun share11(shareContent: ShareContent) {
        // ShareAction is built from mContext, so any context that is not an Activity throws
        // ClassCastException.
        val shareAction = ShareAction(mContext as Activity)
        val web = UMWeb(shareContent.sharUrl)
        web.setThumb(shareContent.image)
        web.title = shareContent.mtitle
        web.description = shareContent.content
        shareAction.withMedia(web)
        shareAction.withText(shareContent.content)
        shareAction.setCallback(shareCallback)
        // setPlatform picks the target from share_media, and share() then starts the share and
        // reports to shareCallback.
        shareAction.setPlatform(shareContent.share_media).share()
    }

    private fun setupWindow(context: Context?) {
        window!!.setGravity(Gravity.BOTTOM)
        val m = (context as Activity).windowManager
        val d = m.defaultDisplay
        val p = window!!.attributes
        // Setting the width to the display width in pixels makes the bottom-gravity sheet span the
        // screen.
        p.width = d.width
        window!!.attributes = p
    }

}

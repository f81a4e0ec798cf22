/*
 * Shows a bottom-anchored, full-width share sheet with WeChat, Moments, Weibo, QQ, copy-link and
 * cancel entries, each bound to its own listener built with this dialog. Callers fill shareUrl,
 * shareTitle, shareContent and shareImageUrl before sharing. shareTo builds a ShareContent from
 * those fields and hands it to share13, which runs a Umeng ShareAction. The result of each share
 * goes to a single ShareCallbackListener that holds this dialog.
 */
package com.zallalin.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalin.shop.R
import com.android.live.comment.ui.OnShareStatusListener
import com.brasanix.shop.bean.ShareContent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ZeroShareDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle) {

    private var mContext: Context? = mContext

    /**
     * Receives this dialog and the context; one instance serves every share started by share13.
     */
    private val shareCallback: ShareCallbackListener = ShareCallbackListener(this, mContext)
    var shareUrl: String = ""
    var shareImageUrl: String = ""
    var shareTitle: String = ""
    /**
     * Unlike the special share dialog, the share description comes from this caller-set field
     * instead of a fixed string.
     */
    var shareContent: String = ""

    var listener: OnShareStatusListener? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_zero)
        // mContext must be non-null and an Activity, because setupWindow casts it before any entry
        // is bound.
        setupWindow(mContext!!)
        findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(ShareWeixinClickListener(this))
        findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(ShareWeixinCircleClickListener(this))
        findViewById<LinearLayout>(R.id.weibo_share).setOnClickListener(ShareSinaClickListener(this))
        findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(ShareQqClickListener(this))
        findViewById<LinearLayout>(R.id.copy_share).setOnClickListener(CopyLinkClickListener(this))
        findViewById<TextView>(R.id.tv_share_cancel_good).setOnClickListener(DismissClickListener(this))
    }

    fun shareTo(media: SHARE_MEDIA) {
        val shareData = ShareContent()
        shareData.content = this.shareContent
        shareData.mtitle = this.shareTitle
        shareData.share_media = media
        shareData.sharUrl = shareUrl
        // The image is built from shareImageUrl when shareTo runs, so it must be set before a
        // share entry is used.
        val image = UMImage(mContext, shareImageUrl)
        shareData.image = image
        share13(shareData)
    }

    fun share13(shareContent: ShareContent) {
        // ShareAction needs an Activity, so any other context makes this cast throw.
        val shareAction = ShareAction(mContext as Activity)
        val web = UMWeb(shareContent.sharUrl)
        web.setThumb(shareContent.image)
        web.title = shareContent.mtitle
        web.description = shareContent.content
        shareAction.withMedia(web)
        shareAction.withText(shareContent.content)
        shareAction.setCallback(shareCallback)
        // The platform comes from share_media as passed to shareTo, and share() reports its result
        // to shareCallback.
        shareAction.setPlatform(shareContent.share_media).share()
    }

    private fun setupWindow(context: Context?) {
        window!!.setGravity(Gravity.BOTTOM)
        val m = (context as Activity).windowManager
        val d = m.defaultDisplay
        val p = window!!.attributes
        // The display width in pixels makes the bottom-gravity sheet span the screen.
        p.width = d.width
        window!!.attributes = p
    }

}

/*
 * Shows a dialog at the bottom of the screen that shares a web link through the Umeng social SDK.
 * The caller sets shareUrl, imageUrl, title and content, then calls shareTo with a platform.
 * shareTo packs these fields into a ShareContent, and share turns that into a UMWeb sent by a
 * ShareAction. The context passed in must be an Activity, because share and setupWindow both cast
 * it to one.
 */
package com.brasanix.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShareContent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ZeroShareDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle){
    var listener: ShareDialogListener? = null
        private set
    /**
     * Set in init, so it is non-null once the dialog is built; onCreate depends on that when it
     * uses !!.
     */
    private var context: Context? = null
    var shareUrl: String = ""
    var imageUrl: String = ""
    var title: String = ""
    var content: String = ""
    /**
     * One callback instance is reused for every share this dialog starts.
     */
    private val shareCallback: ShareActionCallback = ShareActionCallback(this, mContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_zero)
        // Runs after setContentView, so the window is set up once the layout is in place.
        setupWindow(context!!)
        findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(WxShareClickListener(this))
        findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(CircleShareClickListener(this))
        findViewById<LinearLayout>(R.id.weibo_share).setOnClickListener(WeiboShareClickListener(this))
        findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(QqShareClickListener(this))
        findViewById<LinearLayout>(R.id.copy_share).setOnClickListener(CopyShareClickListener(this))
        findViewById<TextView>(R.id.tv_share_cancel_good).setOnClickListener(CancelClickListener(this))
    }

    init {
        context = mContext
    }

    /**
     * Builds the share from the fields the caller set, which start as empty strings.
     */
    fun shareTo(share_media: SHARE_MEDIA) {
        val shareContent = ShareContent()
        shareContent.setContent(content)
        shareContent.setMtitle(title)
        shareContent.setShare_media(share_media)
        shareContent.setSharUrl(shareUrl)
        shareContent.setImage(UMImage(context, imageUrl))
        share(shareContent)
    }

    fun share(shareContent: ShareContent) {
        // The cast throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        val shareAction = ShareAction(context as Activity)
        val umWeb = UMWeb(shareContent.getSharUrl())
        umWeb.setThumb(shareContent.getImage())
        umWeb.setTitle(shareContent.getMtitle())
        umWeb.setDescription(shareContent.getContent())
        shareAction.withMedia(umWeb)
        // The same content string is used both as the link's description and as the share's plain
        // text.
        shareAction.withText(shareContent.getContent())
        shareAction.setCallback(shareCallback)
        shareAction.setPlatform(shareContent.getShare_media()).share()
    }

    // Anchors the dialog at the bottom and stretches it to the full display width.
    @Suppress("DEPRECATION")
    private fun setupWindow(context: Context) {
        val window = window!!
        window.setGravity(80)
        val display = (context as Activity).windowManager.defaultDisplay
        val params = window.attributes
        // Only the width changes: it becomes the display's width in pixels, and the height stays
        // as it was in the window attributes.
        params.width = display.width
        window.attributes = params
    }
}

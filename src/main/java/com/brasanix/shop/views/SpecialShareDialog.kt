/*
 * Bottom-docked dialog that shares a link to WeChat, WeChat Moments or QQ through Umeng, or copies
 * it. Callers fill shareTitle, shareUrl and imageUrl before a button is tapped. shareTo packs them
 * with a fixed description into ShareContent, and share4 turns that into a web card with a
 * thumbnail and sends it, reporting to shareListener. Every button, and a tap on base_layout,
 * dismisses the dialog.
 */
package com.brasanix.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShareContent
import com.brasanix.tools.util.ToastUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.dialog_share_special.*

class SpecialShareDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle){

    // These are read when a button is tapped, so they can be set after show().
    var shareTitle:String = ""
    var shareUrl:String = ""
    var imageUrl:String = ""
    private var mContext: Context? = mContext
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_special)
        // The context must be an Activity; setupWindow and share4 both cast it.
        setupWindow(mContext!!)

        wx_share.setOnClickListener {
            shareTo(SHARE_MEDIA.WEIXIN)
            dismiss()
        }

        circle_share.setOnClickListener {
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
            dismiss()
        }

        copy_share.setOnClickListener {
            // Only the URL is copied; the title and image are not used.
            ImageUrlUtils.cp(shareUrl)
            dismiss()
            ToastUtils.showToast("分享连接已复制")
        }

        qq_share.setOnClickListener {
            shareTo(SHARE_MEDIA.QQ)
            dismiss()
        }

        base_layout.setOnClickListener {
            dismiss()
        }
    }

    fun shareTo(media:SHARE_MEDIA) {
        val shareContent = ShareContent()
        shareContent.setContent("我发现一波好东西，一起看看吧")
        shareContent.setMtitle(shareTitle)
        shareContent.setShare_media(media)
        shareContent.setSharUrl(shareUrl)
        shareContent.setImage(UMImage(mContext, imageUrl))
        share4(shareContent)
    }

    fun share4(shareContent: ShareContent) {
        // ShareAction needs the hosting Activity; any other context makes this cast throw.
        val shareAction = ShareAction(mContext as Activity)
        val web = UMWeb(shareContent.getSharUrl())
        web.setThumb(shareContent.getImage())
        web.setTitle(shareContent.getMtitle())
        web.setDescription(shareContent.getContent())//描述
        shareAction.withMedia(web)
        shareAction.withText(shareContent.getContent())
        shareAction.setCallback(shareListener)
        // The platform chosen in shareTo picks the target app, and share() starts the share.
        shareAction.setPlatform(shareContent.getShare_media()).share()
    }

    private fun setupWindow(context:Context?){
        window!!.setGravity(Gravity.BOTTOM)
        val display = (context as Activity).windowManager.defaultDisplay
        val lp = window!!.attributes
        lp.width = display.width
        window!!.attributes =lp
    }

    // Built at construction from the constructor context, which is the same context stored in
    // mContext.
    private val shareListener = ShareResultListener(mContext)
}

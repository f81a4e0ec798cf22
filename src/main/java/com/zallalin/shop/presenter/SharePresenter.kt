/*
 * Shares web pages or bitmaps through the UMeng social SDK from the presenter's activity. A
 * ShareBean becomes a ShareContent with a chosen image, then a UMWeb share. Bitmaps are
 * PNG-encoded to bytes and shared as images. Every share reports to one ShareResultListener, which
 * reads context.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.bean.ShareBean
import com.brasanix.shop.bean.ShareContent
import com.zallalin.shop.mvp.view.H5CommonView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.ByteArrayOutputStream

class SharePresenter : BasePresenter<BaseModel<*>, H5CommonView>() {

    /**
     * One listener, created with this presenter, is reused for every share.
     */
    private val callback = ShareResultListener(this)

    /** The context the share result toasts are read with. */
    internal val context: Context? get() = mContext

    /**
     * 目前这里只做网络的分享
     */
    fun share(shareBean: ShareBean) {
        shareWeb(buildContent(shareBean))
    }

    fun shareBitmap(media: SHARE_MEDIA, bitmap: Bitmap) {
        shareImage(media, bitmap)
    }
    private fun buildContent(shareBean: ShareBean): ShareContent {
        val shareContent = ShareContent()
        //分享的平台
        shareContent.setShare_media(shareBean.getMedia())
        //分享的链接
        shareContent.setSharUrl(shareBean.getShareUrl())
        //描述
        shareContent.setContent(shareBean.getShareDescribe())
        //分享的标题
        shareContent.setMtitle(shareBean.getShareTitle())

        //准备分享的图片
        var umImage: UMImage? = null
        // The first source that matches wins: a resource id other than -1, then a non-empty URL,
        // then a prepared UMImage. For example, id 5 plus a URL uses the id.
        when {
            shareBean.getShareImageId() != -1 -> {
                umImage = UMImage(mContext, shareBean.getShareImageId())
            }
            !TextUtils.isEmpty(shareBean.getGoodImageUrl()) -> {
                umImage = UMImage(mContext, shareBean.getGoodImageUrl())
            }
            shareBean.getUMImage() != null-> {
                umImage = shareBean.getUMImage()
            }
        }

        // With none of the three sources, sharing stops here before any ShareAction is built.
        if (umImage == null) throw NullPointerException("UMImage 为空 不能分享")

        shareContent.setImage(umImage)
        return shareContent
    }

    fun shareImage(media: SHARE_MEDIA, bitmap: Bitmap) {
        val baos = ByteArrayOutputStream()
        // PNG ignores the quality value of 100, so the bytes are lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val datas = baos.toByteArray()
        val umImage = UMImage(mContext, datas).apply {
            compressFormat = Bitmap.CompressFormat.PNG
        }

        // A second UMImage from the same bytes becomes the thumbnail, and the shared image uses
        // the SCALE compress style.
        UMImage(mContext, datas).apply {
            compressFormat = Bitmap.CompressFormat.PNG
        }.let {
            umImage.setThumb(it)
            umImage.compressStyle = UMImage.CompressStyle.SCALE
        }
        val shareActionImage = ShareAction(mActivity)
        shareActionImage.withMedia(umImage)
        shareActionImage.setCallback(callback)
        shareActionImage.setPlatform(media).share()
        // Recycled right after share() is called, so callers must not use the bitmap afterwards.
        bitmap.recycle()
    }


    private fun shareWeb(shareContent: ShareContent) {
        //分享
        val shareAction = ShareAction(mActivity)
        // The share text and the description both come from the bean's description, and the
        // buildContent image becomes the thumbnail.
        val web = UMWeb(shareContent.getSharUrl())
        web.setThumb(shareContent.getImage()) //缩略图
        web.setTitle(shareContent.getMtitle())
        web.setDescription(shareContent.getContent())
        shareAction.withMedia(web)
        shareAction.withText(shareContent.getContent())
        shareAction.setCallback(callback).setPlatform(shareContent.getShare_media()).share()
    }

}

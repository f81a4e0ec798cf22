/*
 * Builds share payloads for posts, communities, topics and bitmaps and hands them to the Umeng
 * ShareAction for a chosen SHARE_MEDIA platform; it also copies links to the clipboard and records
 * click events. shareRecommended, shareCommunity and shareTopic each fill a ShareBean with title,
 * description, thumbnail and URL, then go through shareWebPage, which wraps that bean in a UMWeb
 * card. Each share call attaches a listener from createShareListener, built from the caller's
 * RequestCallback. Feed and note items are first normalised with toRecommendedBean or
 * noteToRecommendedBean so that shareRecommended reads one fixed set of fields. The object keeps
 * no state of its own.
 */
package com.brasanix.circle.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.web.Urls
import com.fensato.www.utils.poster.BitmapUtil
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.bean.ShareBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.screen.ScreenAdapter
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.ByteArrayOutputStream

object ShareUtils {

    /**
     * The title depends on both the platform and mediaType. For WEIXIN_CIRCLE an article uses
     * topicName, where toRecommendedBean stores articleTitle. On other platforms a non-question,
     * non-answer topic is wrapped in hashes unless mediaType is "article": topicName "food" gives
     * "#food#" for mediaType "note" but "food" for "article". Questions use articleTitle and
     * answers use questionContent on both paths. Every branch falls back to the fixed placeholder
     * text when its source field is empty.
     */
    fun shareRecommended(context: Context, bean: RecommendedBean.ResultBean, share_media: SHARE_MEDIA, onShareStatusLesenter: RequestCallback) {
        val shareBean = ShareBean()
        // An empty content becomes two spaces, so the description and text passed to shareWebPage
        // are never empty. A missing image falls back to the launcher icon.
        shareBean.content = if (TextUtils.isEmpty(bean.content)) "  " else bean.content
        shareBean.image = if (TextUtils.isEmpty(bean.communityImg)) UMImage(context, R.mipmap.ic_launcher) else UMImage(context, bean.communityImg)
        shareBean.share_media = share_media
        if (share_media === SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (bean.isArticle) {
                //如果分享到朋友圈，帖子的标题要为贴子标题，即topicName
                shareBean.title = bean.topicName
            }else if (bean.mediaType == "question") {//问题
                shareBean.title = if (!TextUtils.isEmpty(bean.articleTitle)) bean.articleTitle else "快来看我发现了什么"
            } else if(bean.mediaType=="answer"){
                shareBean.title=if (!TextUtils.isEmpty(bean.questionContent))bean.questionContent else "快来看我发现了什么"
            }else {
                shareBean.title = if (!TextUtils.isEmpty(bean.content)) bean.content else "快来看我发现了什么"
            }
        } else {
            if (bean.mediaType == "question") {//问题
                shareBean.title = if (!TextUtils.isEmpty(bean.articleTitle)) bean.articleTitle else "快来看我发现了什么"
            } else if(bean.mediaType=="answer"){
                shareBean.title=if (!TextUtils.isEmpty(bean.questionContent))bean.questionContent else "快来看我发现了什么"
            } else {
                shareBean.title = if (TextUtils.isEmpty(bean.topicName))
                    "快来看我发现了什么"
                else if (bean.mediaType=="article")
                    "" + bean.topicName
                else
                    "#" + bean.topicName + "#"
            }
        }
        // Questions and answers link to their own detail pages, and every other type links to the
        // note detail page. Only the note link adds relationId, placed after the referrer: id 42
        // ends in "id=42&userReferrer=<userID>&relationId=<tbkRelationId>".
        if (bean.mediaType == "question") {//问题
            shareBean.shareUrl = appendUserReferrer(Urls.questionUrl + "id=" + bean.id)
        } else if(bean.mediaType=="answer"){
            shareBean.shareUrl=appendUserReferrer(Urls.answerDetailUrl+"id="+bean.id)
        }else {
            shareBean.shareUrl = appendUserReferrer(Urls.noteDetailUrl + "id=" + bean.id)+"&relationId="+bean.tbkRelationId
        }

        shareWebPage(shareBean, context, createShareListener(context, onShareStatusLesenter))
    }
    /**
     * Unlike the post path, the community URL gets no userReferrer. Its description and image are
     * used as given, with no fallback for empty values.
     */
    fun shareCommunity(context: Context, bean: CommunityInfoBean.ResultBean, share_media: SHARE_MEDIA, onShareStatusLesenter: RequestCallback) {
        val shareBean = ShareBean()
        shareBean.content = bean.communityDesc
        shareBean.image = UMImage(context, bean.mainImgUrl)
        shareBean.share_media = share_media
        shareBean.title = bean.communityName
        shareBean.shareUrl = Urls.circleUrl + "communityId=" + bean.id

        shareWebPage(shareBean, context, createShareListener(context, onShareStatusLesenter))
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException. The content goes
     * both into the UMWeb description and into withText. share() starts the platform flow, and its
     * outcome is reported to sUMShareListener.
     */
    private fun shareWebPage(shareBean: ShareBean, context: Context, sUMShareListener: UMShareListener) {
        val shareAction = ShareAction((context as Activity))
        val web = UMWeb(shareBean.shareUrl)
        web.setThumb(shareBean.image)
        web.setTitle(shareBean.title)
        web.setDescription(shareBean.content)//描述
        shareAction.withMedia(web)
        shareAction.withText(shareBean.content)
        shareAction.setCallback(sUMShareListener)
        shareAction.setPlatform(shareBean.share_media).share()
    }

    /**
     * Any '#' in topicName is stripped before re-wrapping, so both "#travel#" and "travel" give
     * the title "#travel#". The URL prefers topicId; when that is empty it uses the stripped name,
     * as in "topicName=travel". No referrer is appended here.
     */
    fun shareTopic(context: Context, bean: TopicBean, share_media: SHARE_MEDIA, onShareStatusLesenter: RequestCallback) {
        val shareBean = ShareBean()
        shareBean.content = bean.content
        shareBean.image = UMImage(context, bean.mainImgUrl)
        shareBean.share_media = share_media
        shareBean.title = "#" + bean.topicName.replace("#", "") + "#"
        shareBean.shareUrl = Urls.topicUrl + (if (!TextUtils.isEmpty(bean.topicId)) "topicId=" + bean.topicId else "topicName=" + bean.topicName.replace("#", ""))

        shareWebPage(shareBean, context, createShareListener(context, onShareStatusLesenter))
    }

    /**
     * 分享圈子海报
     */
    fun showCommunityPoster(context: Context, bean: CommunityInfoBean.ResultBean, onShareStatusLesenter: RequestCallback) {
        val v = LayoutInflater.from(context).inflate(R.layout.posters_circle_pic, null)
        val rl = v.findViewById<View>(R.id.postersRl)
        val builder = TDialog.Builder((context as AppCompatActivity).supportFragmentManager).apply {
            setView(v)
            setCancelable(true)
            setGravity(Gravity.BOTTOM)
            setDimAmount(context, 1.0f)
        }
        val dialog = builder.create()
        // The root view and its three buttons share one ShareDialogClickListener, which is given
        // the postersRl container, the context, the callback and the dialog.
        val listener = ShareDialogClickListener(rl, context, onShareStatusLesenter, dialog)
        v.findViewById<View>(R.id.wechat).setOnClickListener(listener)
        v.findViewById<View>(R.id.wechat_circle).setOnClickListener(listener)
        v.findViewById<View>(R.id.save).setOnClickListener(listener)
        v.setOnClickListener(listener)
        // The dialog is shown before its contents are filled, so the image load, texts, scaling
        // and QR code are applied to a view that is already visible.
        dialog.show()

        // The same pixel value is used for both width and height of the thumbnail URL built by
        // ImageUrlUtils.
        val dp80 = DensityUtils.dip2px(context, 80f)

        com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getThumbUrl(bean.mainImgUrl, dp80, dp80)).into(v.findViewById<ImageView>(R.id.pic))
        v.findViewById<TextView>(R.id.name).text = bean.communityName
        v.findViewById<TextView>(R.id.content).text = bean.communityDesc
        v.findViewById<TextView>(R.id.count).text = bean.communityMemberNowNum.toString() + "人已加入"
        // Scaling is set up with a 375 design width before scaleView resizes the postersRl
        // subtree. The Activity cast holds because the earlier AppCompatActivity cast already
        // requires one.
        ScreenAdapter.initScale(context as Activity, false, 375, ScreenUtils.scaleToPx(context, 375))
        ScreenAdapter.scaleView(rl)
        //绘制二维码
        val codeIV = v.findViewById<ImageView>(R.id.code)
        // The QR code encodes the same community URL as shareCommunity, with no userReferrer, at
        // 300 by 300.
        codeIV.setImageBitmap(BitmapUtil.createQrBitmap(Urls.circleUrl + "communityId=" + bean.id, 300, 300))
    }

    /**
     * The bitmap is encoded once as PNG, where the quality value of 100 has no effect on a
     * lossless format. One byte array backs both the image and its thumbnail, and only the main
     * image gets the SCALE compress style. The context must be an Activity.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap, media: SHARE_MEDIA, onShareStatusLesenter: RequestCallback) {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val datas = baos.toByteArray()
        val image = UMImage(context, datas)
        image.compressFormat = Bitmap.CompressFormat.PNG
        val thumb = UMImage(context, datas)
        thumb.compressFormat = Bitmap.CompressFormat.PNG
        image.setThumb(thumb)
        image.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(context as Activity).withMedia(image).setCallback(createShareListener(context, onShareStatusLesenter)).setPlatform(media).share()
    }

    /**
     * 友盟自定义
     */
    private fun createShareListener(context: Context, onShareStatusLesenter: RequestCallback?): UMShareListener {
        // A new ShareListener is created for every share. The parameter is nullable here, although
        // every public caller in this object passes a non-null callback.
        return ShareListener(onShareStatusLesenter, context)
    }


    /**
     * 复制文章链接
     *
     * @param articleId 文章id
     */
    fun copyArticleLink(context: Context, articleId: String, rId:String="") {
        // The note detail link carries the referrer. Which of the two toasts appears depends only
        // on the Boolean from copyToClipboard.
        val copySuccess = copyToClipboard(context, appendUserReferrer(Urls.noteDetailUrl + "id=" + articleId))
        val showMsg = if (copySuccess) "复制成功" else "复制失败"
        ToastUtils.showToast(showMsg)
    }

    /**
     * The URL is copied exactly as given, with no referrer added.
     */
    fun copyUrl(context: Context, url: String) {
        val copySuccess = copyToClipboard(context, url)
        val showMsg = if (copySuccess) "复制成功" else "复制失败"
        ToastUtils.showToast(showMsg)
    }

    fun copyCommunityLink(context: Context, circleId: String) {
        val copySuccess = copyToClipboard(context, appendUserReferrer(Urls.circleUrl + "communityId=" + circleId))
        val showMsg = if (copySuccess) "复制成功" else "复制失败"
        ToastUtils.showToast(showMsg)
    }

    /**
     * 复制话题链接
     */
    fun copyTopicLink(context: Context, postId: String) {
        val copySuccess = copyToClipboard(context, appendUserReferrer(Urls.topicUrl + "topicId=" + postId))
        val showMsg = if (copySuccess) "复制成功" else "复制失败"
        ToastUtils.showToast(showMsg)
    }

    /**
     * Returns false for empty content without touching the clipboard. Otherwise it sets a
     * plain-text primary clip labelled "shareclip" and returns true.
     */
    fun copyToClipboard(context: Context, content: String): Boolean {
        if (TextUtils.isEmpty(content))
            return false
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("shareclip", content)
        cm!!.primaryClip = mClipData
        return true
    }
    /**
     * The parameter is always joined with '&', so the URL must already carry a query part; every
     * caller here builds one with id=, communityId= or topicId=. The userID is read from AppPrefs
     * on each call.
     */
    fun appendUserReferrer(url:String):String{
            return url+"&userReferrer=" + AppPrefs.getString("userID")
    }

    /**
     * Maps the share icons' pressed-state drawable ids to Tracker event names. Any id not listed
     * records nothing.
     */
    fun trackShareClick(drawableId: Int) {
        if (drawableId == R.drawable.share_wx_p) {
            Tracker.trackClick("ShareToWx")
        } else if (drawableId == R.drawable.share_hi_p) {
            Tracker.trackClick("ShareToHi")
        } else if (drawableId == R.drawable.share_circle_friends_p) {
            Tracker.trackClick("ShareToMoment")
        } else if (drawableId == R.drawable.share_copy_p) {
            Tracker.trackClick("CopyLink")
        } else if (drawableId == R.drawable.share_posters_p) {
            Tracker.trackClick("CreatGroupPoster")
        }
    }
    /**
     * Works the same way for the pop-up menu's drawable ids, and unmatched ids are likewise
     * ignored.
     */
    fun trackMenuClick(drawableId: Int) {
        //分享cell弹出菜单 工具箱按钮点击
        if (drawableId == R.drawable.menu_collection_p) {
            Tracker.trackClick("Collect")
        } else if (drawableId== R.drawable.menu_report_p) {
            Tracker.trackClick("Report")
        } else if (drawableId == R.drawable.menu_delete_p) {
            Tracker.trackClick("Delete")
        } else if (drawableId == R.drawable.menu_cancel_collection_p) {
            Tracker.trackClick("CancelKeep")
        }
    }
    /**
     * Copies into a fresh bean only the fields shareRecommended reads, chosen by mediaType. An
     * article puts articleTitle into topicName and sets isArticle. Answers and questions take the
     * first media image, or an empty string when media is empty, which later makes
     * shareRecommended use the launcher icon. Other types keep content, image and topicName.
     * mediaType, tbkRelationId, parentId and id are copied in every case.
     */
    fun toRecommendedBean(result:RecommendedBean.ResultBean):RecommendedBean.ResultBean{
        val bean=RecommendedBean.ResultBean()
        if (result.mediaType=="article"){
            bean.content=result.articleExtractContent
            bean.communityImg=result.articleCoverImgUrl
            bean.topicName=result.articleTitle
            bean.isArticle=true
        }else if (result.mediaType=="answer"){
            bean.content=result.articleExtractContent
            bean.communityImg=if(result.media.isEmpty()) "" else (result.media[0]).imageUrl
            bean.questionContent=result.questionContent
        }else if (result.mediaType=="question"){
            bean.content=result.questionContent
            bean.articleTitle=result.articleTitle
            bean.communityImg=if(result.media.isEmpty()) "" else (result.media[0]).imageUrl
        } else{
            bean.content=result.content
            bean.communityImg=result.communityImg
            bean.topicName=result.topicName
        }
        bean.mediaType=result.mediaType
        bean.tbkRelationId=result.tbkRelationId
        bean.parentId=result.parentId
        bean.id=result.id
        return bean
    }

    /**
     * Uses the same mapping for note details, with three differences: an answer takes
     * questionContent from the note's content, the default branch takes its image from
     * articleCoverImgUrl, and id is converted with toInt.
     */
    fun noteToRecommendedBean(result:NoteEntityData.ResultBean):RecommendedBean.ResultBean{
        val bean=RecommendedBean.ResultBean()
        if (result.mediaType=="article"){
            bean.content=result.articleExtractContent
            bean.communityImg=result.articleCoverImgUrl
            bean.topicName=result.articleTitle
            bean.isArticle=true
        }else if (result.mediaType=="answer"){
            bean.content=result.articleExtractContent
            bean.communityImg=if(result.media.isEmpty()) "" else (result.media[0]).imageUrl
            bean.questionContent=result.content
        }else if (result.mediaType=="question"){
            bean.content=result.questionContent
            bean.articleTitle=result.articleTitle
            bean.communityImg=if(result.media.isEmpty()) "" else (result.media[0]).imageUrl
        } else{
            bean.content=result.content
            bean.communityImg=result.articleCoverImgUrl
            bean.topicName=result.topicName
        }
        bean.mediaType=result.mediaType
        bean.tbkRelationId=result.tbkRelationId
        bean.parentId=result.parentId
        bean.id=(result.id).toInt()
        return bean
    }
}

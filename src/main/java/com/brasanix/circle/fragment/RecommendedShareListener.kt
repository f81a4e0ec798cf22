/*
 * Acts on a share-panel click for the recommended post at index, choosing a target by the clicked
 * view id. Platform shares convert the post with ShareUtils.toRecommendedBean and pass it to
 * ShareUtils.shareRecommended with a callback that holds this listener and the bean(s) in
 * Ref.ObjectRef holders. In-app chat shares go straight to ImShareHelper.shareImCustom, and copy
 * builds a detail URL by media type. Only the platform and copy branches check that the fragment
 * still has a context.
 */
package com.brasanix.circle.fragment

import kotlin.jvm.internal.Ref
import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.MediaBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA

class RecommendedShareListener(val fragment: PostRecommendedItemFragment): ItemActionListener {

    override fun onItemAction(index: Int, drawableId: Int) {
        val items = fragment.adapter?.items
        // The cast fails when the items list is null or the entry is not a ResultBean.
        val recommendedEntity = items?.get(index) as RecommendedBean.ResultBean
        //微信
        if (drawableId == R.id.wx_share) {
            //微信好友
            val context = fragment.context
            // Every share does nothing when the fragment is detached.
            if (null != context) {
                val hbSnsBean = ShareUtils.toRecommendedBean(recommendedEntity)
                // The WeChat callback gets the converted bean, then this listener, then the
                // original item.
                ShareUtils.shareRecommended(context, hbSnsBean, SHARE_MEDIA.WEIXIN, PostRecommendedShareCallback(Ref.ObjectRef<RecommendedBean.ResultBean?>().apply { element = hbSnsBean }, this, Ref.ObjectRef<RecommendedBean.ResultBean?>().apply { element = recommendedEntity }))
            }
        } else if (drawableId == R.id.hi_share) { //嗨聊
            val mediaBeans: MutableList<MediaBean>? = recommendedEntity.media
            var url = ""
            // Only the first media image is shared; with no media the URL stays empty.
            if (mediaBeans != null && mediaBeans.size > 0) {
                val bean = mediaBeans[0]
                url = bean.imageUrl
            }
            var content: String
            // A null or empty topic name uses fixed fallback text; topic "Travel" becomes
            // "#Travel#".
            if (TextUtils.isEmpty(recommendedEntity.topicName)) {
                content = "快来看我发现了什么！"
            } else {
                content = "#" + recommendedEntity.topicName + "#"
            }

            // Articles are sent as type 6 with title, summary and cover; every other type is sent
            // as type 2 with the topic label, body text and first image.
            if ("article" == recommendedEntity.mediaType) {
                val title = recommendedEntity.articleTitle
                val summary = recommendedEntity.articleExtractContent
                ImShareHelper.shareImCustom(6, recommendedEntity.id.toString(), title, summary, recommendedEntity.articleCoverImgUrl)
            } else {
                ImShareHelper.shareImCustom(2, recommendedEntity.id.toString(), content, recommendedEntity.content, url)
            }
        } else if (drawableId == R.id.circle_share) { //朋友圈
            val ctx = fragment.context
            if (null != ctx) {
                val bean = ShareUtils.toRecommendedBean(recommendedEntity)
                // Moments shares take the same arguments as WeChat but use a different callback
                // class.
                ShareUtils.shareRecommended(ctx, bean, SHARE_MEDIA.WEIXIN_CIRCLE, PostRecommendedCopyCallback(Ref.ObjectRef<RecommendedBean.ResultBean?>().apply { element = bean }, this, Ref.ObjectRef<RecommendedBean.ResultBean?>().apply { element = recommendedEntity }))
            }
        } else if (drawableId == R.id.qq_share) { //QQ
            val bean = ShareUtils.toRecommendedBean(recommendedEntity)
            // The QQ, QZone and Weibo callbacks receive only this listener and the converted bean.
            fragment.context?.let { ShareUtils.shareRecommended(it, bean, SHARE_MEDIA.QQ, PostRecommendedDeleteCallback(this, Ref.ObjectRef<RecommendedBean.ResultBean?>().apply { element = bean })) }
        } else if (drawableId == R.id.qq_zone_share) { //qq空间
            val hbSnsBean = ShareUtils.toRecommendedBean(recommendedEntity)
            fragment.context?.let { ShareUtils.shareRecommended(it, hbSnsBean, SHARE_MEDIA.QZONE, PostRecommendedCallback(this, Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = hbSnsBean })) }
        } else if (drawableId == R.id.weibo_share) { //微博
            val hbSnsBean = ShareUtils.toRecommendedBean(recommendedEntity)
            fragment.context?.let { ShareUtils.shareRecommended(it, hbSnsBean, SHARE_MEDIA.SINA, PostRecommendedRetryCallback(this, Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = hbSnsBean })) }
        } else if (drawableId == R.id.copy_share) { //复制链接
            val url: String
            // Example: an "answer" with id 42 becomes Urls.answerDetailUrl + "id=42"; note URLs
            // also carry the stored userID as userReferrer.
            if ("question" == recommendedEntity.mediaType) {
                url = Urls.questionUrl + "id=" + recommendedEntity.id
            } else if ("answer" == recommendedEntity.mediaType) {
                url = Urls.answerDetailUrl + "id=" + recommendedEntity.id
            } else {
                url = Urls.noteDetailUrl + "id=" + recommendedEntity.id + "&userReferrer=" + AppPrefs.getString("userID")
            }
            // Nothing is copied if the fragment is detached.
            fragment.context?.let { ShareUtils.copyUrl(it, ShareUtils.appendUserReferrer(url)) }
        }
    }
}

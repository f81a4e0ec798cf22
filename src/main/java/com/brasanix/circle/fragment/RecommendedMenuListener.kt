/*
 * Handles a share-menu choice for a row in a PostHiddenTopicFragment by branching on the tapped
 * id. The row comes from the adapter attached to the fragment's recyclerView, so the fragment's
 * view must exist. Platform shares convert the row with ShareUtils.toRecommendedBean and pass it
 * to shareRecommended with a platform and a callback of their own; the two WeChat callbacks also
 * receive the original row holder. In-app sharing goes through ImShareHelper and link copying
 * through ShareUtils.copyUrl.
 */
package com.brasanix.circle.fragment

import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import android.text.TextUtils
import kotlin.jvm.internal.Ref

class RecommendedMenuListener internal constructor(val fragment: PostHiddenTopicFragment) : ItemActionListener {
    override fun onItemAction(position: Int, drawableId: Int) {
        val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
        // Throws if the view is gone or the adapter is not a RecommendedAdapter. A null
        // recommendedBeans list leaves the element null instead.
        val recommendedAdapter = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter as RecommendedAdapter
        beanRef.element = recommendedAdapter.recommendedBeans?.get(position)
        // Every share is skipped when context is null. Every branch that calls
        // noteToRecommendedBean throws if no item was found.
        if (drawableId == R.id.wx_share) {
            fragment.context?.apply {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(beanRef.element!!)
                ShareUtils.shareRecommended(this, shareBean.element, SHARE_MEDIA.WEIXIN, PostHiddenTopicCallback(shareBean, this@RecommendedMenuListener, beanRef))
            }
        } else if (drawableId == R.id.hi_share) {
            // The in-app share never touches the context and does nothing when no row was found.
            val bean = beanRef.element
            if (bean != null) {
                // The image is an empty string when the post has no media; otherwise it is the
                // first media item's image URL.
                var wytImageUrl = ""

                if (bean!!.media != null && bean!!.media.size > 0) {
                    wytImageUrl = bean!!.media[0]!!.imageUrl
                }

                var wytTitle: String
                // The title is the topic name wrapped in # marks, so topic X gives "#X#". A fixed
                // prompt is used when the name is null or empty.
                wytTitle = if (TextUtils.isEmpty(bean!!.topicName)) {
                    "快来看我发现了什么！"
                } else {
                    "#" + bean!!.topicName + "#"
                }

                // Articles share with type 6 and their own title, summary and cover. Every other
                // media type uses type 2 with the computed title, the body text and the first
                // image.
                if ("article" == bean!!.mediaType) {
                    ImShareHelper.shareImCustom(6, bean!!.id.toString(), bean!!.articleTitle, bean!!.articleExtractContent, bean!!.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, bean!!.id.toString(), wytTitle, bean!!.content, wytImageUrl)
                }
            }
        } else if (drawableId == R.id.circle_share) {
            fragment.context?.apply {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(beanRef.element!!)
                ShareUtils.shareRecommended(this, shareBean.element, SHARE_MEDIA.WEIXIN_CIRCLE, HideTopicSafeCallback(shareBean, this@RecommendedMenuListener, beanRef))
            }
        } else if (drawableId == R.id.qq_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(beanRef.element!!)
            // Unlike the WeChat branches, the conversion runs before the context check, so a
            // missing row throws even when there is no context.
            fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QQ, HideTopicCallbackOne(this, shareBean)) }
        } else if (drawableId == R.id.qq_zone_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(beanRef.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QZONE, HideTopicCallbackTwo(this, shareBean)) }
        } else if (drawableId == R.id.weibo_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(beanRef.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.SINA, HideTopicCallbackThree(this, shareBean)) }
        } else if (drawableId == R.id.copy_share) {
            val bean = beanRef.element
            var shareUrl = ""
            // The link depends on the media type. For example, a question with id 42 gives
            // questionUrl + "id=42", answers use the answer detail URL, and other types add a
            // userReferrer taken from the stored "userID". appendUserReferrer is then applied to
            // every link.
            when (bean?.mediaType) {
                "question" -> {
                    shareUrl = Urls.questionUrl + "id=" + bean!!.id
                }
                "answer" -> {
                    shareUrl = Urls.answerDetailUrl + "id=" + bean!!.id
                }
                else -> {
                    shareUrl = Urls.noteDetailUrl + "id=" + bean?.id + "&userReferrer=" + AppPrefs.getString("userID")
                }
            }
            fragment.context?.apply {
                ShareUtils.copyUrl(this, ShareUtils.appendUserReferrer(shareUrl))
            }
        }
    }
}

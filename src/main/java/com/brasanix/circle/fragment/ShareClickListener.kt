/*
 * Handles a share-menu action for one search result: it takes the item at pos from the adapter of
 * the fragment's recyclerView and branches on the clicked view id. The WeChat, Moments, QQ, QZone
 * and Weibo branches convert the item with fragment.toRecommendedBean and pass it to
 * ShareUtils.shareRecommended. Each of these uses its own callback type, which receives the bean
 * inside a Ref.ObjectRef holder. In-app sharing builds a custom IM message, and copying builds a
 * detail URL from the item's mediaType. Branches that need a Context do nothing when the fragment
 * has none.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import kotlin.jvm.internal.Ref
import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostSearchCircleAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareClickListener(val fragment: PostSearchCircleFragment): ItemActionListener {
    override fun onItemAction(pos: Int, shareType: Int) {
        val records = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val adapter = records.adapter as PostSearchCircleAdapter
        val lists = adapter.items
        // A null items list yields a null item; the in-app branch skips it, while the branches
        // that convert the item assert it is non-null.
        val circleListBean = lists?.get(pos)
        if (shareType == R.id.wx_share) {
            // 微信好友
            val context = fragment.context
            if (context != null) {
                // The WeChat and Moments callbacks also get this listener and the original item,
                // each wrapped in its own ObjectRef.
                val recommendedBean = (fragment.toRecommendedBean(circleListBean!!))
                ShareUtils.shareRecommended(
                    context, recommendedBean,
                    SHARE_MEDIA.WEIXIN, PostSearchDeleteCallback(Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = recommendedBean },
                         this@ShareClickListener,Ref.ObjectRef<Any?>().apply { element = circleListBean }))
            }
        } else if (shareType == R.id.hi_share) {
            // 站内好友
            if (circleListBean != null) {
                // The image is the first media entry's imageUrl, or stays empty when there is no
                // media.
                var imgUrl = ""
                if (circleListBean!!.mediaBeans != null && circleListBean!!.mediaBeans.size > 0) {
                    val mediaBean = circleListBean.mediaBeans[0]
                    imgUrl = mediaBean.imageUrl
                }
                // A non-empty topic replaces this default; for example, topicName "cats" gives the
                // title "#cats#".
                var title = "快来看我发现了什么！"
                if (!TextUtils.isEmpty(circleListBean.topicName))
                    title = "#" + circleListBean.topicName + "#"
                // Articles send 6 with the article title, summary and cover; every other media
                // type sends 2 with the title, content and imgUrl built above.
                if ("article" == circleListBean.mediaType) {
                    ImShareHelper.shareImCustom(
                            6, circleListBean.id.toString(),
                            circleListBean.articleTitle, circleListBean.articleExtractContent, circleListBean.articleCoverImgUrl
                    )
                } else {
                    ImShareHelper.shareImCustom(
                            2, circleListBean.id.toString(),
                            title, circleListBean.content, imgUrl
                    )
                }
            }
        } else if (shareType == R.id.circle_share) {
            // 朋友圈
            val context = fragment.context
            if (context != null) {
                val recommendedBean = (fragment.toRecommendedBean(circleListBean!!))
                ShareUtils.shareRecommended(
                    context, recommendedBean,
                    SHARE_MEDIA.WEIXIN_CIRCLE, SearchCircleJoinCallback(Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = recommendedBean },
                         this@ShareClickListener,Ref.ObjectRef<Any?>().apply { element = circleListBean }))
            }
        } else if (shareType == R.id.qq_share) {
            // qq
            val recommendedBean = (fragment.toRecommendedBean(circleListBean!!))
            // Unlike the other channels, the QQ callback receives the fragment instead of this
            // listener.
            fragment.context?.let { ShareUtils.shareRecommended(
                it, recommendedBean, SHARE_MEDIA.QQ, PostSearchResultCallback(
                    fragment,Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = recommendedBean })) }
        } else if (shareType == R.id.qq_zone_share) {
            // qq空间
            val recommendedBean = (fragment.toRecommendedBean(circleListBean!!))
            fragment.context?.let { ShareUtils.shareRecommended(
                it, recommendedBean, SHARE_MEDIA.QZONE, SearchCircleCallback(
                    this@ShareClickListener,Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = recommendedBean })) }
        } else if (shareType == R.id.weibo_share) {
            // 微博
            val recommendedBean = (fragment.toRecommendedBean(circleListBean!!))
            fragment.context?.let { ShareUtils.shareRecommended(
                it, recommendedBean, SHARE_MEDIA.SINA, SearchCircleCallbackSecond(
                    this@ShareClickListener,Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = recommendedBean })) }
        } else if (shareType == R.id.copy_share) {
            // 复制链接
            val url: String?
            if (circleListBean?.mediaType == "question") {
                // Question and answer links carry only the id; other types also append
                // userReferrer from AppPrefs "userID". For example, id 42 gives noteDetailUrl +
                // "id=42&userReferrer=" followed by the stored id.
                url = Urls.questionUrl + "id=" + circleListBean!!.id
            } else if (circleListBean?.mediaType == "answer") {
                url = Urls.answerDetailUrl + "id=" + circleListBean!!.id
            } else {
                url = Urls.noteDetailUrl + "id=" + circleListBean?.id + "&userReferrer=" + AppPrefs.getString("userID")
            }
            if (fragment.context != null)
                // The URL goes through appendUserReferrer before it is copied.
                ShareUtils.copyUrl(fragment.context!!, ShareUtils.appendUserReferrer(url))
        }
    }
}

/*
 * Turns a share action on one item of the collected-posts list into a share call. onItemAction
 * looks up the item at the given index in the RecommendedAdapter of the fragment's recyclerView,
 * then branches on the clicked view id. The WeChat, Moments, QQ, QZone and Weibo branches convert
 * the item with ShareUtils.toRecommendedBean and pass it to ShareUtils.shareRecommended with a
 * callback for that platform. The IM branch builds a custom message for ImShareHelper, and the
 * copy branch builds a detail URL and copies it. The QZone and Weibo callbacks read and reset the
 * fragment's selectedIndex and call its mPresenter, so that state lives on the fragment.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.MediaBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

/**
 * 收藏列表条目的分享操作
 */
class MyCollectShareListener(internal val fragment: PostMyCollectFragment) : ItemActionListener {

    /**
     * index must point to an entry of the adapter's recommendedBeans, because the WeChat, Moments,
     * QQ, QZone and Weibo branches dereference the looked-up item with !!. An id that matches no
     * branch does nothing.
     */
    override fun onItemAction(index: Int, id: Int) {
        var bean = Ref.ObjectRef<RecommendedBean.ResultBean>()
        // getView()!! throws unless the fragment's view exists when the action arrives.
        val recyclerView = fragment.getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        bean.element = (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(index)
        if (id == R.id.wx_share) {
            fragment.context?.let { context ->
                var shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context, shareBean.element, SHARE_MEDIA.WEIXIN, CollectCallbackImpl(shareBean, this, bean))
            }
        } else if (id == R.id.hi_share) {
            val result = bean.element
            if (result != null) {
                var imgUrl = ""
                // The first media entry supplies the image. With no media, the image URL stays
                // empty.
                if (result.media != null && result.media.size > 0) imgUrl = (result.media[0] as MediaBean).imageUrl

                var title = "快来看我发现了什么！"
                if (!TextUtils.isEmpty(result.topicName)) {
                    title = "#" + result.topicName + "#"
                }

                // Articles pass 6 as the first argument and share their own title, summary and
                // cover image. Every other type passes 2 with the topic or default title, the
                // content and the first media image.
                val isArticle = if ("article" == result.mediaType) 6 else 2
                if ("article" == result.mediaType) {
                    ImShareHelper.shareImCustom(isArticle, result.id.toString(), result.articleTitle, result.articleExtractContent, result.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(isArticle, result.id.toString(), title, result.content, imgUrl)
                }
            }
        } else if (id == R.id.circle_share) {
            fragment.context?.let { context ->
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context, shareBean.element, SHARE_MEDIA.WEIXIN_CIRCLE, CollectStatusCallback(shareBean, this, bean))
            }
        } else if (id == R.id.qq_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            // The bean is converted before the context check, so a detached fragment returns here
            // without sharing.
            val context = fragment.context ?: return
            ShareUtils.shareRecommended(context, shareBean.element, SHARE_MEDIA.QQ, CollectFailureCallback(this, shareBean))
        } else if (id == R.id.qq_zone_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            val context = fragment.context ?: return
            // On start this callback loads the note detail for the converted id. On success it
            // reports selectedIndex and then resets it to 0.
            ShareUtils.shareRecommended(context, shareBean.element, SHARE_MEDIA.QZONE, MyCollectQzoneCallback(this, shareBean))
        } else if (id == R.id.weibo_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            val context = fragment.context ?: return
            ShareUtils.shareRecommended(context, shareBean.element, SHARE_MEDIA.SINA, MyCollectSinaCallback(this, shareBean))
        } else if (id == R.id.copy_share) {
            // Questions and answers get only an id parameter. Any other type also carries the
            // stored userID, for example noteDetailUrl + "id=42&userReferrer=7".
            var url = if (bean.element?.mediaType == "question") {
                Urls.questionUrl + "id=" + bean.element!!.id
            } else if (bean.element?.mediaType == "answer") {
                Urls.answerDetailUrl + "id=" + bean.element!!.id
            } else {
                Urls.noteDetailUrl + "id=" + bean.element?.id + "&userReferrer=" + AppPrefs.getString("userID")
            }
            // appendUserReferrer is applied to every branch's URL before copying. Without a
            // context, nothing is copied.
            fragment.context?.let { context ->
                ShareUtils.copyUrl(context, ShareUtils.appendUserReferrer(url))
            }
        }
    }
}

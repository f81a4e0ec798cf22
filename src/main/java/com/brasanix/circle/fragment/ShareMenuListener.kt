/*
 * Dispatches a share-menu tap for a GoodsReviewItemFragment row by view id. Platform ids convert
 * the row with ShareUtils.toRecommendedBean and pass it to shareRecommended with a SHARE_MEDIA
 * target and a matching GoodsReview callback. The in-app option builds a custom IM message, and
 * the copy option builds a detail URL and copies it. Ids that match no branch do nothing.
 */
package com.brasanix.circle.fragment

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
import kotlin.jvm.internal.Ref

class ShareMenuListener(val fragment: GoodsReviewItemFragment) : ItemActionListener {
    override fun onItemAction(position: Int, iconId: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean>()
        // position indexes the adapter's dataList directly and must fall inside it.
        bean.element = fragment.adapter?.dataList?.get(position) as RecommendedBean.ResultBean
        if (iconId == R.id.wx_share) {
            fragment.context?.let {
                val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                beanRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                // The WEIXIN and WEIXIN_CIRCLE callbacks receive both the converted beanRef and
                // the original bean holder, while the QQ, QZONE and SINA callbacks receive only
                // beanRef.
                ShareUtils.shareRecommended(it, beanRef.element, SHARE_MEDIA.WEIXIN, GoodsReviewWxCallback(beanRef, this, bean))
            }
        } else if (iconId == R.id.hi_share) {
            bean.element?.let {
                // The thumbnail is the first media item's imageUrl, or an empty string when media
                // is null or empty.
                val url = if (it.media != null && it.media.size > 0) (it.media[0] as MediaBean).imageUrl else ""
                // If topicName is empty, a fixed fallback title is used; otherwise the name is
                // wrapped in # marks, so "Travel" becomes "#Travel#".
                val topic = if (TextUtils.isEmpty(it.topicName)) "快来看我发现了什么！" else "#" + (it.topicName) + "#"
                // Articles are sent as type 6 with their title, extract and cover image; every
                // other media type is sent as type 2 with the topic line, content and thumbnail.
                if ("article" == it.mediaType) {
                    ImShareHelper.shareImCustom(6, it.id.toString(), it.articleTitle, it.articleExtractContent, it.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, it.id.toString(), topic, it.content, url)
                }
            }
        } else if (iconId == R.id.circle_share) {
            fragment.context?.let {
                val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                beanRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(it, beanRef.element, SHARE_MEDIA.WEIXIN_CIRCLE, GoodsReviewWxCircleCallback(beanRef, this, bean))
            }
        } else if (iconId == R.id.qq_share) {
            val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
            beanRef.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, beanRef.element, SHARE_MEDIA.QQ, GoodsReviewQqCallback(this, beanRef)) }
        } else if (iconId == R.id.qq_zone_share) {
            val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
            beanRef.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, beanRef.element, SHARE_MEDIA.QZONE, GoodsReviewQzoneCallback(this, beanRef)) }
        } else if (iconId == R.id.weibo_share) {
            val beanRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
            beanRef.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, beanRef.element, SHARE_MEDIA.SINA, GoodsReviewSinaCallback(this, beanRef)) }
        } else if (iconId == R.id.copy_share) {
            // For example, a question with id 5 gives Urls.questionUrl + "id=5"; notes and all
            // other types also append the stored userID as userReferrer.
            val url = when (bean.element?.mediaType) {
                "question" -> {
                    Urls.questionUrl + "id=" + bean.element!!.id
                }
                "answer" -> {
                    Urls.answerDetailUrl + "id=" + bean.element!!.id
                }
                else -> {
                    Urls.noteDetailUrl + "id=" + bean.element!!.id + "&userReferrer=" + AppPrefs.getString("userID")
                }
            }
            // Every branch's URL passes through appendUserReferrer before it is copied.
            fragment.context?.let { ShareUtils.copyUrl(it, ShareUtils.appendUserReferrer(url)) }
        }
    }
}

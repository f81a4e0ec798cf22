/*
 * Shares one item of a fragment's recommended list to a target picked by the clicked view id. The
 * item is read by index from the adapter of the fragment's recyclerView. The IM branch builds its
 * message from the raw item, and the copy branch builds a link from it. Every other branch
 * converts the item with ShareUtils.toRecommendedBean and hands it, with a platform-specific
 * callback, to ShareUtils.shareRecommended.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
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
import kotlin.jvm.internal.Ref

class ShareRecommendedListener(val fragment: PostCircleDetailsFragment) : ItemActionListener {

    // Shares the recommended item at index to the target chosen by drawableId.
    override fun onItemAction(index: Int, drawableId: Int) {
        // The item is kept in a Ref holder so that the WeChat callback receives the same holder
        // rather than a copy of the value.
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        // The !! throws if the fragment's view has not been created or was destroyed.
        val recyclerView: DownRecyclerView = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        // The element is null when the adapter's list is null, so the branches that use
        // bean.element!! then throw; an index past the list's end throws too.
        bean.element = (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(index)
        when (drawableId) {
            // Each callback gets its data in a different form: WeChat gets both holders, Moments
            // and QQ get plain values, and QZone and Weibo get the converted holder.
            R.id.wx_share -> {
                fragment.context?.let {
                    val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                    shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.WEIXIN,
                        PostCircleDetailsWxCallback(shareBean, this, bean))
                }
            }
            R.id.hi_share -> {
                bean.element?.let {
                    // Uses the first media entry's image, or an empty string when there is no
                    // media.
                    val url = if (it.media != null && it.media.size > 0) it.media[0].imageUrl else ""
                    // A topic "Travel" becomes "#Travel#"; an empty topic falls back to a fixed
                    // caption.
                    val showName = if (TextUtils.isEmpty(it.topicName)) ("快来看我发现了什么！") else ("#" + it.topicName + "#")
                    // Articles are sent with type 6 and their title, excerpt and cover; every
                    // other type is sent with type 2, the caption, content and image.
                    if ("article" == it.mediaType) {
                        ImShareHelper.shareImCustom(6, "" + it.id, it.articleTitle, it.articleExtractContent, it.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, "" + it.id, showName, it.content, url)
                    }
                }
            }
            R.id.circle_share -> {
                fragment.context?.let {
                    val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                    shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.WEIXIN_CIRCLE,
                        PostCircleDetailsWxCircleCallback(shareBean.element, this, bean.element!!))
                }
            }
            R.id.qq_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QQ,
                    PostCircleDetailsQqCallback(this, shareBean.element)) }
            }
            R.id.qq_zone_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QZONE,
                    PostCircleDetailsQzoneCallback(this, shareBean)) }
            }
            R.id.weibo_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.SINA,
                    PostCircleDetailsSinaCallback(this, shareBean)) }
            }
            R.id.copy_share -> {
                var url: String
                when {
                    // Question and answer links carry only the id; any other type gets a note link
                    // with the user referrer, e.g. id 42 and userID u1 give
                    // "id=42&userReferrer=u1", and a null id is written as "null".
                    bean.element?.mediaType == "question" -> url = Urls.questionUrl + "id=" + bean.element!!.id
                    bean.element?.mediaType == "answer" -> url = Urls.answerDetailUrl + "id=" + bean.element!!.id
                    else -> url = Urls.noteDetailUrl + "id=" + (bean.element?.id
                            ?: null) + "&userReferrer=" + AppPrefs.getString("userID")
                }
                // The URL then goes through appendUserReferrer before it is copied, even when it
                // already carries a userReferrer parameter.
                fragment.context?.let { ShareUtils.copyUrl(it, ShareUtils.appendUserReferrer(url)) }
            }
        }
    }
}

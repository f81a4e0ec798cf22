/*
 * Handles a share-target tap on a recommended item. The item is taken from the fragment's adapter
 * list by index. For WeChat, Moments, QQ, Qzone and Weibo, the item is converted with ShareUtils
 * and the converted copy is shared, with a platform-specific callback that receives this listener
 * and the Ref holders. The hi target sends an in-app custom share. The copy target builds a
 * type-specific URL and copies it.
 */
package com.brasanix.circle.fragment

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

class RecommendedShareClickListener(val fragment: RecommendedFragment) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        // The item sits in a Ref holder, so the WeChat and Moments callbacks get the same holder
        // as well as the converted copy.
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        val adapter = fragment.recommendedAdapter
        val list = adapter?.recommendedBeans
        // This stays null when the adapter or its list is missing. Every branch that converts the
        // item requires it to be non-null.
        bean.element = if (adapter == null || list == null) null else list[index]
        when (drawableId) {
            R.id.wx_share -> {
                // The WeChat and Moments branches return before converting when there is no
                // context. The QQ, Qzone and Weibo branches convert first and then skip only the
                // share.
                val context = fragment.context ?: return
                val shareRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context, shareRef.element, SHARE_MEDIA.WEIXIN, RecommendedWxCallback(shareRef, this, bean))
            }
            R.id.hi_share -> {
                bean.element?.let {
                    val target: RecommendedBean.ResultBean = it
                    // The image URL is the first media entry's image when the list is non-empty,
                    // otherwise an empty string.
                    val mediaUrl = if ((target.media?.size ?: 0) > 0) (target.media!![0] as MediaBean).imageUrl else ""
                    // A topic named "Cats" gives "#Cats#". An empty or null name uses the fixed
                    // fallback title.
                    val title = if (android.text.TextUtils.isEmpty(target.topicName)) "快来看我发现了什么！" else "#" + target.topicName + "#"
                    // Articles share their article title, extract and cover with type code 6.
                    // Other types use code 2 with the title, content and media image.
                    if ("article" == target.mediaType) {
                        ImShareHelper.shareImCustom(6, target.id.toString(), target.articleTitle, target.articleExtractContent, target.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, target.id.toString(), title, target.content, mediaUrl)
                    }
                }
            }
            R.id.circle_share -> {
                val context = fragment.context ?: return
                val shareRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context, shareRef.element, SHARE_MEDIA.WEIXIN_CIRCLE, RecommendedWxCircleCallback(shareRef, this, bean))
            }
            R.id.qq_share -> {
                val shareRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                val context = fragment.context
                context?.let { ShareUtils.shareRecommended(it, shareRef.element, SHARE_MEDIA.QQ, RecommendedQqCallback(this, shareRef)) }
            }
            R.id.qq_zone_share -> {
                val shareRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                val context = fragment.context
                context?.let { ShareUtils.shareRecommended(it, shareRef.element, SHARE_MEDIA.QZONE, RecommendedQzoneCallback(this, shareRef)) }
            }
            R.id.weibo_share -> {
                val shareRef = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareRef.element = ShareUtils.toRecommendedBean(bean.element!!)
                val context = fragment.context
                context?.let { ShareUtils.shareRecommended(it, shareRef.element, SHARE_MEDIA.SINA, RecommendedSinaCallback(this, shareRef)) }
            }
            R.id.copy_share -> {
                // The page is chosen by media type. For example, an answer with id 42 gives
                // Urls.answerDetailUrl + "id=42".
                val url = if ("question" == bean.element?.mediaType) {
                    Urls.questionUrl + "id=" + bean.element!!.id
                } else if ("answer" == bean.element?.mediaType) {
                    Urls.answerDetailUrl + "id=" + bean.element!!.id
                } else {
                    // All other types use the note page and also carry the stored userID as
                    // userReferrer.
                    Urls.noteDetailUrl + "id=" + bean.element?.id + "&userReferrer=" + AppPrefs.getString("userID")
                }
                // Each URL passes through appendUserReferrer before it is copied. Nothing is
                // copied without a context.
                fragment.context?.let { com.brasanix.circle.share.ShareUtils.copyUrl(it, com.brasanix.circle.share.ShareUtils.appendUserReferrer(url)) }
            }
        }
    }
}

/*
 * Performs the share action picked for one row of the announcement list. The row's bean is read
 * from the RecommendedAdapter at targetId and kept in a Ref holder. External channels share a copy
 * made by ShareUtils.toRecommendedBean and hand a channel-specific RequestCallback both references
 * or only the copy. The in-app channel sends an ImShareHelper message directly, and the copy
 * channel puts a detail URL on the clipboard. Other drawableId values do nothing.
 */
package com.brasanix.circle.fragment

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

class PostAnnouncementShareListener(val fragment: PostAnnouncementManageFragment) : ItemActionListener{

    override fun onItemAction(targetId: Int, drawableId: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()

        // The list and adapter are looked up on every call, so the fragment must still have its
        // view.
        val postAnnouncementRc = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val adapter = postAnnouncementRc.adapter as RecommendedAdapter
        // A null list leaves the holder empty, and the external channels below then throw at their
        // !! dereference.
        bean.element = adapter.recommendedBeans?.get(targetId)

        when (drawableId) {
            R.id.wx_share -> fragment.context?.let {

                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean?>().apply {
                    element = ShareUtils.toRecommendedBean(bean.element!!)
                }

                ShareUtils.shareRecommended(it, shareBean.element!!, SHARE_MEDIA.WEIXIN, AnnouncementDialogCallback(shareBean, this, bean))
            }
            R.id.hi_share -> {

                val item = bean.element
                item?.let {
                    // The image is the first media entry's imageUrl; with no media an empty string
                    // is passed instead.
                    val shareUrl = if (it.media != null && it.media.size > 0) (it.media[0] as MediaBean).imageUrl else ""
                    // A topic name "news" becomes the title "#news#"; a missing or empty name uses
                    // the fixed prompt.
                    val shardTitle = if (TextUtils.isEmpty(it.topicName)) {
                        "快来看我发现了什么！"
                    } else {
                        "#${it.topicName}#"
                    }
                    // 6：文章，2：其余内容
                    if ("article" == it.mediaType) {
                        ImShareHelper.shareImCustom(6, it.id.toString(),
                                it.articleTitle, it.articleExtractContent, it.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, it.id.toString(), shardTitle, it.content, shareUrl)
                    }
                }

            }
            R.id.circle_share -> fragment.context?.let {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean?>().apply {
                    element = ShareUtils.toRecommendedBean(bean.element!!)
                }

                ShareUtils.shareRecommended(it, shareBean.element!!, SHARE_MEDIA.WEIXIN_CIRCLE, ItemRefShareCallback(shareBean, this, bean))
            }
            R.id.qq_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean?>().apply {
                    element = ShareUtils.toRecommendedBean(bean.element!!)
                }
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element!!, SHARE_MEDIA.QQ, OuterShareCallback(this, shareBean)) }
            }
            R.id.qq_zone_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean?>().apply {
                    element = ShareUtils.toRecommendedBean(bean.element!!)
                }

                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element!!, SHARE_MEDIA.QZONE, RefShareCallback(this, shareBean)) }
            }
            R.id.weibo_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean?>().apply {
                    element = ShareUtils.toRecommendedBean(bean.element!!)
                }
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element!!, SHARE_MEDIA.SINA, PostAnnouncementDeleteCallback(this, shareBean)) }
            }
            R.id.copy_share -> {
                // The base URL follows mediaType. Question and answer use their own detail URLs
                // with only the id, so question id 42 gives questionUrl + "id=42". Any other type
                // uses noteDetailUrl with the id and the stored userID as userReferrer.
                val url = if (bean.element?.mediaType == "question") {
                    Urls.questionUrl + "id=${bean.element!!.id}"
                } else {
                    if (bean.element?.mediaType == "answer") {
                        Urls.answerDetailUrl + "id=${bean.element!!.id}"
                    } else {
                        Urls.noteDetailUrl + "id=${bean.element?.id}" + "&userReferrer=" + AppPrefs.getString("userID")
                    }
                }

                fragment.context?.let {
                    // Every URL, whichever branch built it, goes through appendUserReferrer before
                    // it is copied.
                    ShareUtils.copyUrl(it, ShareUtils.appendUserReferrer(url))
                }
            }
        }
    }

}

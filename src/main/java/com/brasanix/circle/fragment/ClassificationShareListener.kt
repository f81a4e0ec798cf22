/*
 * Turns a tap on a share icon for one recommended post into a share action. The tapped row is read
 * back by index from the adapter of the fragment's recycler view. The icon's drawable id then
 * picks the channel: WeChat chat or moments through ShareUtils, an in-app IM card through
 * ImShareHelper, or a link copied through ShareUtils.
 */
package com.brasanix.circle.fragment

import kotlin.jvm.internal.Ref
import android.text.TextUtils
import com.brasanix.circle.R
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA

class ClassificationShareListener(val fragment: ClassificationFragment) : ItemActionListener {
    /**
     * The item lookup runs before any branch is chosen, so for every icon the fragment's view must
     * exist and the adapter's items must hold a ResultBean at index.
     */
    override fun onItemAction(index: Int, drawableId: Int) {
        val recyclerView: DownRecyclerView = fragment.view!!.findViewById(R.id.recyclerView)
        val bean = (recyclerView.adapter as PostRecommendedItemAdapter).items?.get(index) as RecommendedBean.ResultBean
        when (drawableId) {
            R.drawable.share_wx_p -> {
                // Without a context the tap is dropped silently; the bean reaches the callback
                // wrapped in a Ref.ObjectRef.
                val context = fragment.context ?: return
                val shareBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(context, shareBean, SHARE_MEDIA.WEIXIN, ShareResultCallback(this, Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = bean }))
            }

            R.drawable.share_hi_p -> {
                // The card image is the first media entry's URL, or empty when there is no media.
                var url = ""
                if (bean.media != null && bean.media.size > 0) {
                    url = bean.media[0].imageUrl
                }
                val title = if (TextUtils.isEmpty(bean.topicName)) {
                    "快来看我发现了什么！"
                } else {
                    "#" + bean.topicName + "#"
                }
                // Articles send their own title, extract and cover image; every other type sends
                // the topic title built above, the post content and the media URL.
                if ("article" == bean.mediaType) {//文章格式的推送到IM
                    ImShareHelper.shareImCustom(6, bean.id.toString(), bean.articleTitle,
                            bean.articleExtractContent, bean.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, bean.id.toString(), title,
                            bean.content, url)
                }
            }

            R.drawable.share_circle_friends_p -> {
                val context = fragment.context ?: return
                val shareBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(context, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, ClassificationCallback(this, Ref.ObjectRef<RecommendedBean.ResultBean>().apply { element = bean }))
            }

            R.drawable.share_copy_p -> {
                // For example, id 42 with mediaType "answer" gives Urls.answerDetailUrl + "id=42";
                // any type other than question or answer falls to the note URL, which also carries
                // the userID preference.
                val url = when {
                    "question" == bean.mediaType -> Urls.questionUrl + "id=" + bean.id
                    "answer" == bean.mediaType -> Urls.answerDetailUrl + "id=" + bean.id
                    else -> Urls.noteDetailUrl + "id=" + bean.id + "&userReferrer=" + AppPrefs.getString("userID")
                }
                val context = fragment.context ?: return
                ShareUtils.copyUrl(context, ShareUtils.appendUserReferrer(url))
            }

            R.drawable.share_posters_p -> {
            }
        }
    }
}

/*
 * Dispatches a share-menu tap on a topic list item to the channel chosen by the tapped resource
 * id. The item is looked up by position in the adapter of the fragment's recycler view. The
 * WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA branches convert it with ShareUtils.toRecommendedBean
 * and pass it to ShareUtils.shareRecommended with a callback for that channel. The in-app branch
 * sends an IM card, the copy branch builds a detail link, and ids matching no branch do nothing.
 */
package com.brasanix.circle.fragment

import android.content.Context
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

class TopicShareClickListener(fragment: PostTopicHomeFragment) :
    ItemActionListener {

    val fragment: PostTopicHomeFragment = fragment

    override fun onItemAction(position: Int, drawableId: Int) {
        // The item is held in a Ref so that the WEIXIN and WEIXIN_CIRCLE callbacks get the same
        // holder along with the converted copy.
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>();
        val recyclerView: RecyclerView =
            fragment.getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        // The recycler view's adapter must be a RecommendedAdapter, or the cast throws.
        val adapter = recyclerView.getAdapter() as RecommendedAdapter
        // A null bean list leaves the element null. The !! in the channel branches then throws.
        bean.element = adapter.recommendedBeans?.get(position)
        if (drawableId == R.id.wx_share) {
            // The WEIXIN and WEIXIN_CIRCLE branches return quietly when there is no context. The
            // QQ, QZONE and SINA branches assert the context with !! instead.
            val context: Context? = fragment.getContext()
            if (context == null) return
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>();
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            ShareUtils.shareRecommended(
                context, shareBean.element, SHARE_MEDIA.WEIXIN,
                TopicHomeQzoneCallback(shareBean, this, bean)
            )
        } else if (drawableId == R.id.hi_share) {
            val detailBean = bean.element
            if (detailBean == null) return
            var iconUrl = ""
            // The icon is the first media item's image URL. With null or empty media it stays the
            // empty string.
            if (null != detailBean.media && detailBean.media.size > 0) {
                val mediaBean = detailBean.media.get(0) as MediaBean
                iconUrl = mediaBean.imageUrl
            }
            // Example: topicName Travel gives the title #Travel#. A null or empty name falls back
            // to the fixed prompt text.
            val title: String = if (TextUtils.isEmpty(detailBean.topicName)) {
                "快来看我发现了什么！"
            } else {
                "#" + detailBean.topicName + "#"
            }
            // Articles send code 6 with their title, extract and cover image. Every other type
            // sends code 2 with the title, content and icon worked out above.
            if ("article" == detailBean.mediaType) {
                ImShareHelper.shareImCustom(
                    6,
                    detailBean.id.toString(),
                    detailBean.articleTitle,
                    detailBean.articleExtractContent,
                    detailBean.articleCoverImgUrl
                )
            } else {
                ImShareHelper.shareImCustom(
                    2,
                    detailBean.id.toString(),
                    title,
                    detailBean.content,
                    iconUrl
                )
            }
        } else if (drawableId == R.id.circle_share) {
            val context = fragment.getContext()
            if (context == null) return
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>();
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            ShareUtils.shareRecommended(
                context, shareBean.element, SHARE_MEDIA.WEIXIN_CIRCLE,
                TopicHomeSinaCallback(shareBean, this, bean)
            )
        } else if (drawableId == R.id.qq_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>();
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            ShareUtils.shareRecommended(fragment.getContext()!!,
                shareBean.element, SHARE_MEDIA.QQ,
                TopicActionCallback(this, shareBean)
            )
        } else if (drawableId == R.id.qq_zone_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>();
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            ShareUtils.shareRecommended(fragment.getContext()!!,
                shareBean.element, SHARE_MEDIA.QZONE, RecommendPostCallback(this, shareBean)
            )
        } else if (drawableId == R.id.weibo_share) {
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>();
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            ShareUtils.shareRecommended(fragment.getContext()!!,
                shareBean.element, SHARE_MEDIA.SINA, TopicHomeCallback(this, shareBean)
            )
        } else if (drawableId == R.id.copy_share) {
            // Example: mediaType answer with id 42 gives Urls.answerDetailUrl followed by id=42.
            // Only the note link gets a userReferrer taken from the stored userID preference.
            var url: String
            if (bean.element?.mediaType == "question") {
                url = Urls.questionUrl + "id=" + bean.element?.id
            } else if (bean.element?.mediaType == "answer") {
                url = Urls.answerDetailUrl + "id=" + bean.element?.id
            } else {
                url =
                    Urls.noteDetailUrl + "id=" + bean.element?.id + "&userReferrer=" + AppPrefs.getString(
                        "userID"
                    )
            }
            val context = fragment.getContext()
            if (context == null) return
            // The URL always passes through ShareUtils.appendUserReferrer before it is copied.
            // Nothing is copied once the fragment has lost its context.
            ShareUtils.copyUrl(
                context,
                ShareUtils.appendUserReferrer(
                    url
                )
            )
        }
    }

}

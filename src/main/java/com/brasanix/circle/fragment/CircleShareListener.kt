/*
 * Routes a share action on one item of the fragment's content list, picked by index, to the
 * matching target. The clicked view id chooses the branch. The five platform branches convert the
 * item with ShareUtils.toRecommendedBean and pass it to ShareUtils.shareRecommended with a
 * callback for that platform. The hi_share branch sends a custom IM message, and the copy branch
 * builds a detail URL and copies it. Ids with no branch do nothing.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class CircleShareListener(val fragment: CircleFragment) : ItemActionListener {
    override fun onItemAction(index: Int, res: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean>()
        // This is null when the adapter or its bean list is absent. The hi_share branch then
        // returns early, while the platform branches unwrap it with !! and so need a bean at
        // index.
        bean.element = fragment.contentAdapter?.beans?.get(index)
        when (res) {
            R.id.wx_share -> {
                // Sharing runs only while the fragment has a context, and the callback gets both
                // the converted bean and the original list bean.
                fragment.context?.apply {
                    val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                    shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(this, shareBean.element, SHARE_MEDIA.WEIXIN, CircleWxShareCallback(shareBean, this@CircleShareListener, bean))
                }
            }

            R.id.hi_share -> {
                bean.element.let { da ->
                    if (da == null) return@let
                    // The image stays empty when the item has no media; otherwise the first media
                    // entry's image is used.
                    var img = ""
                    if (da.media != null && da.media.size>0) {
                        img = da.media[0].imageUrl
                    }
                    var title: String
                    // With topicName "Food" the title becomes "#Food#"; an empty or null name
                    // falls back to the fixed phrase.
                    if (TextUtils.isEmpty(da.topicName)) {
                        title = "快来看我发现了什么！"
                    } else {
                        title = "#${da.topicName}#"
                    }
                    // Articles are sent as type 6 with their own title, extract and cover, and
                    // every other media type is sent as type 2 with the title, content and image
                    // built above.
                    if ("article" == da.mediaType) {
                        ImShareHelper.shareImCustom(6, da.id.toString(), da.articleTitle, da.articleExtractContent, da.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, da.id.toString(), title, da.content, img)
                    }
                }

            }

            R.id.circle_share -> {
                fragment.context?.apply {
                    val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                    shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(this, shareBean.element, SHARE_MEDIA.WEIXIN_CIRCLE, CircleWxCircleShareCallback(shareBean, this@CircleShareListener, bean))
                }
            }

            R.id.qq_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QQ, CircleQqShareCallback(this, shareBean)) }
            }

            R.id.qq_zone_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.QZONE, CircleQzoneShareCallback(this, shareBean.element)) }
            }

            R.id.weibo_share -> {
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element, SHARE_MEDIA.SINA, CircleSinaShareCallback(this, shareBean.element)) }
            }

            R.id.copy_share -> {
                // Question and answer items link to their detail pages, and anything else links to
                // the note page with the stored userID as referrer. For an answer with id 42, this
                // gives answerDetailUrl followed by id=42.
                val s = if (bean.element?.mediaType == "question") {
                    "${Urls.questionUrl}id=${bean.element!!.id}"
                } else {
                    if (bean.element?.mediaType == "answer") {
                        "${Urls.answerDetailUrl}id=${bean.element!!.id}"
                    } else {
                        "${Urls.noteDetailUrl}id=${bean.element?.id}&userReferrer=${AppPrefs.getString("userID")}"
                    }
                }
                // The URL goes through ShareUtils.appendUserReferrer before copying, and nothing
                // is copied without a context.
                fragment.context?.let { ShareUtils.copyUrl(it, ShareUtils.appendUserReferrer(s)) }
            }
        }
    }
}

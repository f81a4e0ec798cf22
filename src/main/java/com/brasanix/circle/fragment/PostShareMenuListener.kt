/*
 * Sends one item of a personal post list to the share channel picked in its menu. onItemAction
 * reads the item from the adapter on the fragment's recyclerView and then branches on the clicked
 * view id. The WeChat, Moments, QQ, Qzone and Weibo branches convert it with
 * ShareUtils.toRecommendedBean and pass it to ShareUtils.shareRecommended, each with its own
 * PostPersonalDetails callback that holds this listener. The in-app branch calls
 * ImShareHelper.shareImCustom directly, and the copy branch builds and copies a detail URL.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.bean.RecommendedBean.ResultBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

/**
 * fragment is public so the callbacks that get this listener as owner can reach it.
 */
class PostShareMenuListener(val fragment: PostPersonalDetailsFragment) : ItemActionListener {

    override fun onItemAction(position: Int, id: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        // The item comes from recommendedBeans of the RecommendedAdapter on recyclerView, so the
        // fragment's view must exist and that adapter must be a RecommendedAdapter. A null list
        // leaves the holder null.
        bean.element = (fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter as RecommendedAdapter).recommendedBeans?.get(position)
        when (id) {
            R.id.wx_share -> {//微信好友
                // The WeChat share runs only with a context, and its callback gets both the
                // converted holder and the holder of the original item.
                if (fragment.context != null) {
                    val share = Ref.ObjectRef<ResultBean>()
                    share.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(fragment.context!!, share.element, SHARE_MEDIA.WEIXIN, PostPersonalDetailsWxCallback(share, this, bean))
                }
            }
            R.id.hi_share -> {//动满圈
                // The lambda parameter shadows the outer holder, so bean here is the item itself;
                // a null item skips the in-app share.
                bean.element?.let { bean ->
                    var imgUrl = ""
                    // The first media entry's image is the card image; with no media it stays
                    // empty.
                    if (bean.media!=null&&bean.media!!.size>0){
                        imgUrl = bean.media!!.get(0).imageUrl
                    }

                    var content = "快来看我发现了什么！"
                    // A non-empty topic replaces the default title, e.g. topic "cats" gives
                    // "#cats#".
                    if (!TextUtils.isEmpty(bean.topicName))
                        content = "#" + bean.topicName + "#"
                    // Articles go as type 6 with title, extract and cover; other media types go as
                    // type 2 with the topic title, content and first image.
                    if ("article" == bean.mediaType) {
                        ImShareHelper.shareImCustom(6, bean.id.toString() + "",
                            bean.articleTitle, bean.articleExtractContent, bean.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, bean.id.toString() + "",
                            content, bean.content, imgUrl)
                    }
                }
            }
            R.id.circle_share -> {//朋友圈
                if (fragment.context != null) {
                    val share = Ref.ObjectRef<ResultBean>()
                    share.element = ShareUtils.toRecommendedBean(bean.element!!)
                    ShareUtils.shareRecommended(fragment.context!!,share.element,SHARE_MEDIA.WEIXIN_CIRCLE,PostPersonalDetailsWxCircleCallback(share , this , bean))
                }
            }
            R.id.qq_share -> {//QQ
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element!!)
                // QQ, Qzone and Weibo use fragment.context!! rather than a null check, so they
                // depend on the fragment being attached; their callbacks get only the converted
                // holder.
                ShareUtils.shareRecommended(fragment.context!!,share.element,SHARE_MEDIA.QQ,PostPersonalDetailsQqCallback(this ,share))
            }
            R.id.qq_zone_share -> {//QQ空间
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(fragment.context!!,share.element,SHARE_MEDIA.QZONE,PostPersonalDetailsQzoneCallback(this ,share))
            }
            R.id.weibo_share -> {//微博
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(fragment.context!!,share.element,SHARE_MEDIA.SINA,PostPersonalDetailsSinaCallback(this ,share))
            }
            R.id.copy_share->{//复制连接
                // "question" and "answer" use their detail URLs with only the id; any other
                // mediaType, null included, uses the note URL with the stored userID as referrer
                // and the item's tbkRelationId.
                val contentUrl = if (bean.element?.mediaType.equals("question"))
                    Urls.questionUrl + "id=" + bean.element?.id!!
                else if (bean.element?.mediaType.equals("answer"))
                    Urls.answerDetailUrl + "id=" + bean.element?.id!!
                else
                    Urls.noteDetailUrl + "id=" + bean.element?.id + "&userReferrer=" + AppPrefs.getString("userID")+"&relationId="+ bean.element?.tbkRelationId

                if (fragment.context != null)
                    // The URL passes through appendUserReferrer before it is copied.
                    ShareUtils.copyUrl(fragment.context!!, ShareUtils.appendUserReferrer(contentUrl))
            }
        }
    }

}

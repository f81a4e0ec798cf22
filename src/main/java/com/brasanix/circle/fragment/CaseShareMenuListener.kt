/*
 * Sends one adapter item to the share channel picked in its menu. onItemAction reads the item at
 * the given position and then branches on the clicked view id. The WeChat, Moments, QQ, Qzone and
 * Weibo branches convert the item with ShareUtils.toRecommendedBean and pass it to
 * ShareUtils.shareRecommended, together with a callback for that channel that holds this listener.
 * The in-app branch calls ImShareHelper.shareImCustom directly, and the copy branch builds a
 * detail URL and copies it. Ids not listed here do nothing.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.bean.RecommendedBean.ResultBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

/**
 * fragment is public so callbacks that get this listener as owner can reach it;
 * ShareCallbackAdapter reads its context, pendingPosition and mPresenter through it.
 */
class CaseShareMenuListener(val fragment: CaseShareItemFragment) : ItemActionListener {

    override fun onItemAction(position: Int, id: Int) {
        // The item sits in a Ref.ObjectRef so the WeChat callbacks get the same holder as this
        // method.
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean>()
        bean.element = fragment.adapter?.items?.get(position) as RecommendedBean.ResultBean
        when (id) {
            R.id.wx_share -> {//微信好友
                // The WeChat share starts only while the fragment has a context; otherwise the
                // click is ignored.
                if (fragment.context != null) {
                    val share = Ref.ObjectRef<ResultBean>()
                    share.element = ShareUtils.toRecommendedBean(bean.element)
                    ShareUtils.shareRecommended(fragment.context!!, share.element, SHARE_MEDIA.WEIXIN, CaseShareItemWxCallback(share, this, bean))
                }
            }
            R.id.hi_share -> {//动满圈
                bean.element?.let {
                    var imgUrl = ""
                    // The first media entry's image becomes the card image; with no media the
                    // image URL stays empty.
                    if (bean.element!!.media!=null&&bean.element!!.media!!.size>0){
                        imgUrl = bean.element!!.media!!.get(0).imageUrl
                    }

                    var content = "快来看我发现了什么！"
                    // A non-empty topic name replaces the default title with the topic between #
                    // marks, e.g. topic "cats" gives "#cats#".
                    if (!TextUtils.isEmpty(bean.element!!.topicName))
                        content = "#" + bean.element!!.topicName + "#"
                    // Articles are sent as type 6 with the article's title, extract and cover;
                    // every other media type goes as type 2 with the topic title, the item's
                    // content and the first media image.
                    if ("article" == it.mediaType) {
                        ImShareHelper.shareImCustom(6, it?.id.toString() + "",
                            bean.element!!.articleTitle, bean.element!!.articleExtractContent, bean.element!!.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, it?.id.toString() + "",
                            content, bean.element!!.content, imgUrl)
                    }
                }
            }
            R.id.circle_share -> {//朋友圈
                if (fragment.context != null) {
                    val share = Ref.ObjectRef<ResultBean>()
                    share.element = ShareUtils.toRecommendedBean(bean.element)
                    ShareUtils.shareRecommended(fragment.context!!, share.element, SHARE_MEDIA.WEIXIN_CIRCLE, CaseShareItemWxCircleCallback(share, this, bean))
                }
            }
            R.id.qq_share -> {//QQ
                // QQ, Qzone and Weibo use ?.let instead of an if check, so with no context the
                // bean is still converted but nothing is shared; their callbacks get only the
                // converted holder, not the original item.
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element)
                fragment.context?.let { ShareUtils.shareRecommended(it, share.element, SHARE_MEDIA.QQ, CaseShareItemQqCallback(this, share)) }
            }
            R.id.qq_zone_share -> {//QQ空间
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element)
                fragment.context?.let { ShareUtils.shareRecommended(it, share.element, SHARE_MEDIA.QZONE, CaseShareItemQzoneCallback(this, share)) }
            }
            R.id.weibo_share -> {//微博
                val share = Ref.ObjectRef<ResultBean>()
                share.element = ShareUtils.toRecommendedBean(bean.element)
                // Weibo uses the generic ShareCallbackAdapter, whose onStart fetches the user by
                // the item's id.
                fragment.context?.let { ShareUtils.shareRecommended(it, share.element, SHARE_MEDIA.SINA, ShareCallbackAdapter<RecommendedBean.ResultBean>(this, share)) }
            }
            R.id.copy_share->{//复制连接
                // mediaType "question" or "answer" gives that detail URL with only the id; any
                // other value, null included, gives the note URL plus the stored userID as
                // referrer and the item's tbkRelationId. For example, a question with id 42 gives
                // questionUrl followed by "id=42".
                val contentUrl = if (bean.element?.mediaType.equals("question"))
                    Urls.questionUrl + "id=" + bean.element?.id
                else if (bean.element?.mediaType.equals("answer"))
                    Urls.answerDetailUrl + "id=" + bean.element?.id
                else
                    Urls.noteDetailUrl + "id=" + bean.element?.id + "&userReferrer=" + AppPrefs.getString("userID")+"&relationId="+ bean.element?.tbkRelationId

                if (fragment.context != null)
                    // The URL goes through ShareUtils.appendUserReferrer before it is copied, and
                    // nothing is copied without a context.
                    ShareUtils.copyUrl( fragment.context!!, ShareUtils.appendUserReferrer(contentUrl))
            }
        }
    }
}

/*
 * Handles a tap on one share target for a feed item. The item is looked up by index in the
 * fragment's adapter. The WeChat, Moments, QQ, Qzone and Weibo targets pass it to the fragment's
 * share method with the matching platform. The hi target builds an in-app custom share, and the
 * copy target copies the item's link.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.configuration.ItemActionListener
import com.umeng.socialize.bean.SHARE_MEDIA

class NoviceShareClickListener(private val fragment: NoviceItemFragment) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        // The item is cast from the adapter's data. Every branch that calls fragment.share
        // requires it to be non-null at this index.
        val bean = fragment.adapter.data[index] as NoteEntityData.ResultBean?
        when (drawableId) {
            R.id.wx_share -> {
                fragment.share(bean!!, SHARE_MEDIA.WEIXIN)
            }
            R.id.hi_share -> {
                bean?.let {
                    val target = bean
                    // The image URL is the first media entry's image when the media list is
                    // non-empty; a null or empty list gives an empty string.
                    val mediaUrl = if ((target.media?.size ?: 0) > 0) target.media!![0].imageUrl else ""
                    // A topic name of "Cats" gives the title "#Cats#". An empty or null name uses
                    // the fixed fallback title.
                    val title = if (TextUtils.isEmpty(target.topicName)) "快来看我发现了什么！" else "#" + target.topicName + "#"

                    // Articles share their own title, extract and cover image with type code 6.
                    // Other items use type code 2 with the title, content and media image built
                    // above.
                    if ("article" == target.mediaType) {
                        ImShareHelper.shareImCustom(6, target.id.toString(), target.articleTitle, target.articleExtractContent, target.articleCoverImgUrl)
                    } else {
                        ImShareHelper.shareImCustom(2, target.id.toString(), title, target.content, mediaUrl)
                    }
                }
            }
            R.id.circle_share -> {
                fragment.share(bean!!, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            // The link is built from the item id and only copied when the fragment has a context.
            R.id.copy_share -> {
                fragment.context?.let { com.brasanix.circle.share.ShareUtils.copyArticleLink(it, bean?.id.toString()) }
            }
            R.id.qq_share -> {
                fragment.share(bean!!, SHARE_MEDIA.QQ)
            }
            R.id.qq_zone_share -> {
                fragment.share(bean!!, SHARE_MEDIA.QZONE)
            }
            R.id.weibo_share -> {
                fragment.share(bean!!, SHARE_MEDIA.SINA)
            }
        }
    }
}

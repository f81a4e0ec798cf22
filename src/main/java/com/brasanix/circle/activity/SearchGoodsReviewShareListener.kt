/*
 * Handles share-menu taps on a row of the search goods-review list. It pulls the row's item out of
 * the adapter by index into a Ref, then dispatches on the drawable id. WEIXIN and WEIXIN_CIRCLE go
 * through ShareUtils with callbacks holding that Ref, in-app IM builds its own payload, and copy
 * passes the id. Posters and unknown ids do nothing.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class SearchGoodsReviewShareListener(val activity: SearchGoodsReviewActivity) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        // The item is read on every tap; a missing adapter or list makes the cast throw, and so
        // does an index outside the list.
        bean.element = activity.adapter?.dataList?.get(index) as RecommendedBean.ResultBean
        when (drawableId) {
            R.drawable.share_wx_p -> ShareUtils.shareRecommended(activity, ShareUtils.toRecommendedBean(bean.element!!), SHARE_MEDIA.WEIXIN, SearchGoodsReviewRequestCallback(this, bean))
            R.drawable.share_hi_p -> if (bean.element != null) {
                // Same payload rules as the comments list: first media image or empty, a "#topic#"
                // caption or a fixed default, and code 6 for articles or 2 otherwise.
                val imageUrl = if (bean.element!!.media != null && bean.element!!.media.size > 0) bean.element!!.media[0].imageUrl else ""
                val title = if (TextUtils.isEmpty(bean.element!!.topicName)) "快来看我发现了什么！" else "#" + bean.element!!.topicName + "#"
                if ("article" == bean.element!!.mediaType) {
                    ImShareHelper.shareImCustom(6, bean.element!!.id.toString(), bean.element!!.articleTitle, bean.element!!.articleExtractContent, bean.element!!.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, bean.element!!.id.toString(), title, bean.element!!.content, imageUrl)
                }
            }
            R.drawable.share_circle_friends_p -> ShareUtils.shareRecommended(activity, ShareUtils.toRecommendedBean(bean.element!!), SHARE_MEDIA.WEIXIN_CIRCLE, SearchReviewCircleShareCallback(this, bean))
            R.drawable.share_posters_p -> {
            }
            R.drawable.share_copy_p -> ShareUtils.copyArticleLink(activity, bean.element!!.id.toString())
            else -> {
            }
        }
    }
}

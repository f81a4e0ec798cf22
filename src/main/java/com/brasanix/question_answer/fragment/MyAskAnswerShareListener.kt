/*
 * Routes a share-menu tap for one item in the fragment's list. The menu's drawable id picks the
 * channel, and the index picks the item from the adapter. WeChat and Moments build a share bean
 * through the fragment and pass it to share8 with a callback for that channel. The IM branch sends
 * a custom message and then asks the presenter to reload the answer detail. Copy passes the item's
 * id to copyTopicLink.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnMenuClickListener
import com.zallalin.share.copyTopicLink
import com.zallalin.share.share8
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 我的问答 分享监听器
 */
class MyAskAnswerShareListener(val owner: MyAskAnswerFragment) :
        OnMenuClickListener {

    override fun onSelectItemClick(index: Int, res: Int) {
        val mRecyclerView = owner.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The fragment's view must exist and the item must be non-null; a null item fails the cast
        // and throws.
        val data = (mRecyclerView.adapter as MyAskAnswerAdapter).items?.get(index) as ListItemUnifiedBean
        when (res) {
            R.drawable.share_wx_p -> {
                owner.context?.also {
                    val shareBean = owner.buildShareBean(data, SHARE_MEDIA.WEIXIN)
                    share8(it, shareBean, MyAskAnswerWeixinShareCallback(this, data))
                }
            }
            R.drawable.share_hi_p -> {
                //小嗨  im分享
                val url = if (data.media != null && data.media.size > 0) data.media[0].imageUrl else ""
                // An item titled Foo becomes #Foo#; a blank title falls back to the fixed prompt.
                val title = if (TextUtils.isEmpty(data.articleTitle)) "快来看我发现了什么！" else "#" + data.articleTitle + "#"
                // Articles go out as type 6 with the article's own title, summary and cover, so
                // the title and url above are used only for type 2.
                if ("article" == data.mediaType) {
                    ImShareHelper.shareImCustom(6, data.id.toString(), data.articleTitle, data.articleExtractContent, data.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, data.id.toString(), title, data.content, url)
                }
                owner.presenter?.loadAnswerDetail(data.id.toString())
            }
            R.drawable.share_circle_friends_p -> {
                owner.context?.also {
                    val shareBean = owner.buildShareBean(data, SHARE_MEDIA.WEIXIN_CIRCLE)
                    share8(it, shareBean, MyAskAnswerCircleShareCallback(this, data))
                }
            }
            R.drawable.share_copy_p -> {
                owner.context?.also{
                    copyTopicLink(it, data.id.toString())
                }
            }
            R.drawable.share_posters_p -> {

            }
        }
    }

}

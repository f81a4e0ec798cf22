/*
 * Turns a tap in AskAnswerFragment's share menu into an action on the list item at pos. The tapped
 * entry's drawable id picks the action: WeChat and circle go through share8 with a callback, the
 * IM entry sends a custom message and then loads the note, and copy copies the topic link.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.AskAnswerAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnMenuClickListener
import com.zallalin.share.copyTopicLink
import com.zallalin.share.share8
import com.umeng.socialize.bean.SHARE_MEDIA

class AskAnswerShareListener(val fragment: AskAnswerFragment) : OnMenuClickListener {
    /**
     * The adapter is looked up through the fragment's view on every call, so a destroyed view, a
     * null item list or a missing item throws.
     */
    override fun onSelectItemClick(pos: Int, resId: Int) {
        val recyclerView = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView.adapter as AskAnswerAdapter
        val bean = adapter.items?.get(pos) as ListItemUnifiedBean
        if (resId == R.drawable.share_wx_p) {
            val context = fragment.context
            // With no context the WeChat share is skipped without notice.
            context?.let { ctx ->
                val sb = fragment.buildShareBean(bean, SHARE_MEDIA.WEIXIN)
                share8(ctx, sb, AskAnswerWeixinShareCallback(this, bean))
            }
        } else if (resId == R.drawable.share_hi_p) {
            val imageUrl = if (bean.getMedia() != null && bean.getMedia().size > 0) {
                bean.getMedia()[0].imageUrl
            } else ""
            // An article title "Q" becomes "#Q#"; an empty or null title falls back to the fixed
            // text.
            val sendName = if (TextUtils.isEmpty(bean.getArticleTitle())) "快来看我发现了什么！" else "#${bean.getArticleTitle()}#"
            // Article items send their article title, extract and cover image instead, so sendName
            // and imageUrl only reach the non-article message.
            if ("article" == bean.getMediaType()) {
                ImShareHelper.shareImCustom(6, bean.getId().toString(), bean.getArticleTitle(), bean.getArticleExtractContent(), bean.getArticleCoverImgUrl())
            } else {
                ImShareHelper.shareImCustom(2, bean.getId().toString(), sendName, bean.getContent(), imageUrl)
            }
            // Asks the presenter to load the note by id after either IM message.
            fragment.presenter?.loadNote(bean.getId().toString())
        } else if (resId == R.drawable.share_circle_friends_p) {
            val ctx = fragment.context
            ctx?.let { c ->
                val sb = fragment.buildShareBean(bean, SHARE_MEDIA.WEIXIN_CIRCLE)
                share8(c, sb, AskAnswerCircleShareCallback(this, bean))
            }
        } else if (resId == R.drawable.share_copy_p) {
            fragment.context?.let { ctx -> copyTopicLink(ctx, bean.getId().toString()) }
        } else if (resId == R.drawable.share_posters_p) {
        }
    }
}

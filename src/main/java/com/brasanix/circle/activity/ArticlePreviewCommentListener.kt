/*
 * Opens the comment list for an essay item when the editor reports action 1. It sends the post's
 * id, is_comments set to false and skip_page_type 22. Every other action code is ignored.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.element.ActionWeightListener
import com.melreza.editor.element.EssayItem

class ArticlePreviewCommentListener(private val articleActivity: ArticlePreviewActivity) : ActionWeightListener {
    override fun onAction(action: Int, item: EssayItem) {
        when (action) {
            1 -> {
                val bean = item.post
                //评论
                val builder =
                    articleActivity.createIntentBuilder(CommentsListActivity::class.java)
                builder.putIntentExtra("post_id", bean.id)
                builder.putIntentExtra("is_comments", false)
                // 22 marks this path for essay items. The post-item listener sends 11 instead.
                builder.putIntentExtra("skip_page_type", 22)
                builder.start()
            }
            else -> {
            }
        }
    }
}

/*
 * Opens the comment list for a post item when action 1 is reported. It sends the same extras as
 * the essay-item listener except skip_page_type, and other action codes do nothing.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.element.PostActionListener
import com.melreza.editor.element.PostItem

class ArticlePreviewCommentPageListener(private val articleActivity: ArticlePreviewActivity) : PostActionListener {
    override fun onAction(action: Int, item: PostItem) {
        when (action) {
            1 -> {
                val bean = item.post
                //评论
                val builder =
                    articleActivity.createIntentBuilder(CommentsListActivity::class.java)
                builder.putIntentExtra("post_id", bean.id)
                builder.putIntentExtra("is_comments", false)
                // 11 is the only extra that differs from the essay-item path, which sends 22.
                builder.putIntentExtra("skip_page_type", 11)
                builder.start()
            }
            else -> {
            }
        }
    }
}

/*
 * Handles topic actions from editor topic items in ArticlePreviewActivity. Only action 1 is
 * handled: it opens TopicHomeActivity with the topic's name as an extra, and every other action is
 * ignored.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.element.TopicActionListener
import com.melreza.editor.element.TopicInputItem

internal class ArticleTopicListener(private val activity: ArticlePreviewActivity) : TopicActionListener {

    override fun onAction(action: Int, circleWeight: TopicInputItem) {
        when (action) {
            1 -> {
                // Only the topic name is passed; no topic id is sent to TopicHomeActivity.
                val bean = circleWeight.getTopicBean()
                activity.createIntentBuilder(TopicHomeActivity::class.java)
                        .putIntentExtra(TopicHomeActivity.topicNameKey, bean.topicName)
                        .start()
            }
        }
    }
}

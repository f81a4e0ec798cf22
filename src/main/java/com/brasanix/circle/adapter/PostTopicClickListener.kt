/*
 * Opens the topic home screen for a topic name tapped inside a post recommendation item, starting
 * it from the adapter's context2.
 */
package com.brasanix.circle.adapter

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.TopicTextView

/**
 * 话题点击事件内部接口
 */
internal class PostTopicClickListener(private val adapter: PostRecommendedItemAdapter) : TopicTextView.TopicClickListener {
    override fun onTopicClick(topicName: String?) {
        val context = adapter.context2
        // Without context2 the tap is ignored; a null topicName makes the !! throw.
        if (context != null) {
            context.createIntentBuilder(TopicHomeActivity::class.java)
                ?.putIntentExtra(TopicHomeActivity.topicNameKey, topicName!!)
                ?.start()
        }
    }
}

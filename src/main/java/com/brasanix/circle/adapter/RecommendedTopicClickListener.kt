/*
 * Opens the topic home screen when a topic is tapped in recommended content.
 */
package com.brasanix.circle.adapter

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.TopicTextView

class RecommendedTopicClickListener(private val adapter: RecommendedAdapter): TopicTextView.TopicClickListener {
    override fun onTopicClick(topic: String?) {
        // Does nothing without an adapter context; with a context, a null topic throws at the
        // non-null assertion.
        adapter.adapterContext?.let { it.createIntentBuilder(TopicHomeActivity::class.java) }
                ?.putIntentExtra(TopicHomeActivity.topicIdKey, topic!!)
                ?.start()
    }
}

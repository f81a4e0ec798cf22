package com.brasanix.circle.adapter

import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.TopicTextView
import com.fensato.www.utils.createIntentBuilder

/**
 * A topic tapped in the post just published opens that topic's home.
 */
class HomePostTopicClickListener(private val adapter: HomeIssuePostAdapter) : TopicTextView.TopicClickListener {
    override fun onTopicClick(topicName: String?) {
        adapter.context?.createIntentBuilder(TopicHomeActivity::class.java)
            ?.putIntentExtra(TopicHomeActivity.topicNameKey, topicName!!)
            ?.start()
    }
}

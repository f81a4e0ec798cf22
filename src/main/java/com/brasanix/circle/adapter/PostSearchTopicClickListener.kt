/*
 * Opens TopicHomeActivity for a tapped topic, passing the topic text under
 * TopicHomeActivity.topicNameKey.
 */
package com.brasanix.circle.adapter

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.TopicTextView

class PostSearchTopicClickListener(private val adapter: PostSearchCircleAdapter) : TopicTextView.TopicClickListener{
    override fun onTopicClick(topic: String?) {

        // Nothing opens when the adapter has no context. With a context, a null topic makes the !!
        // throw.
        adapter.context?.let {
            it.createIntentBuilder(TopicHomeActivity::class.java)
                    ?.putIntentExtra(TopicHomeActivity.topicNameKey, topic!!)?.start()
        }
    }
}

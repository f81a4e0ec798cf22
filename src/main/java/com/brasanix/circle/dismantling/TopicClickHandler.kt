/*
 * Opens the topic home screen, keyed by topic name, when a topic in the post text is tapped.
 */
package com.brasanix.circle.dismantling

import android.app.Activity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.TopicTextView

internal class TopicClickHandler(private val host:PostHeadHolder) : TopicTextView.TopicClickListener {

    override fun onTopicClick(topicName: String?) {
        //点击话题进入话题详情页
        val activity = (this.host.context as Activity)
        activity.createIntentBuilder(TopicHomeActivity::class.java)?.let {
            it.putIntentExtra(TopicHomeActivity.topicNameKey,topicName!!)
            it.start()
        }

    }
}

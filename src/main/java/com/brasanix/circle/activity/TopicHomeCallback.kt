/*
 * Request callback for the topic home screen. On start it asks the presenter to load the current
 * topic's detail, and after success it refreshes the selected page and resets the selection to 0.
 * Failures are ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class TopicHomeCallback(private val owner: TopicShareListener):RequestCallback {
    override fun onFailure(tag: Int) {}

    override fun onStart() {
        owner.activity.mPresenter?.loadTopicDetail(owner.activity.topic?.topicId.toString())
    }

    override fun onSuccess() {
        notifyUpdate(owner.activity,owner.activity.pageSelection)
        owner.activity.pageSelection = 0
    }
}

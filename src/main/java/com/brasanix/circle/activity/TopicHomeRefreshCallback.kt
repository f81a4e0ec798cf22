/*
 * Request callback with the same flow as the home callback. Its start reloads the current topic's
 * detail through the presenter. Success refreshes the selected page and then resets the selection
 * to 0, and failures do nothing.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class TopicHomeRefreshCallback(private val owner: TopicShareListener):RequestCallback {
    override fun onFailure(tag: Int) {}

    override fun onStart() {
        owner.activity.mPresenter?.loadTopicDetail(owner.activity.topic?.topicId.toString())
    }

    override fun onSuccess() {
        notifyUpdate(owner.activity,owner.activity.pageSelection)
        owner.activity.pageSelection = 0
    }
}

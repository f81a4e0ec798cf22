/*
 * Passes every vertical offset reported by the app bar straight to updateTitleBar on the topic
 * home activity. The AppBarLayout argument is ignored.
 */
package com.brasanix.circle.activity

import android.support.design.widget.AppBarLayout

class TopicHomeOffsetListener(private val topicActivity: TopicHomeActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        topicActivity.updateTitleBar(verticalOffset)
    }
}

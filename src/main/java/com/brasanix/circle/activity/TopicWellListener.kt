package com.brasanix.circle.activity

import android.view.View
import com.brasanix.circle.R
import com.brasanix.customviews.TopicEditText

/**
 * A "#" typed in the post text opens the topic picker, as the topic button does.
 */
class TopicWellListener(private val activity: PostReleaseActivity) : TopicEditText.WellListener {
    override fun onWellClicked() {
        activity.findViewById<View>(R.id.selectTopic).performClick()
    }
}

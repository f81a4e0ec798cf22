/*
 * Disables the topic picker icon on the release screen while the topic text field reports it is
 * full, and enables it again once it isn't.
 */
package com.brasanix.circle.activity

import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.customviews.TopicEditText

class TopicEditTextListener(private val activity: PostReleaseActivity) :
        TopicEditText.FullTopicListener {
    override fun onFullChanged(isFull: Boolean) {
        activity.findViewById<ImageView>(R.id.selectTopic).isEnabled = !isFull
    }
}

/*
 * Copies the text view's long-content flag into the activity's longContent, which shouldShowMore
 * reads.
 */
package com.brasanix.question_answer.activity

import com.brasanix.customviews.ExpandableTextView

internal class TextStatusListener(private val activity: AskDetailsActivity) : ExpandableTextView.OnTextStatusListener {

    override fun onExpandStateChanged(isLong: Boolean) {
        activity.longContent = isLong
    }
}

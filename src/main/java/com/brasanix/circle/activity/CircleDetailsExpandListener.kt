/*
 * Shows the "open more" layout when the circle's expandable text reports a change with isStatus
 * true, and hides it when isStatus is false. While the text view itself is GONE, the layout is
 * left untouched.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.LinearLayout
import com.brasanix.circle.R
import com.brasanix.customviews.ExpandableTextView

/**
 * 扩展文本状态变化监听
 */
internal class CircleDetailsExpandListener constructor(private val activity: CircleDetailsActivity): ExpandableTextView.OnExpandListener {
    override fun onExpandChanged(isStatus: Boolean) {
        if (activity.findViewById<ExpandableTextView>(R.id.circle_content).visibility == View.GONE) {
            return
        }
        val layout = activity.findViewById<LinearLayout>(R.id.openMore)
        layout.visibility = if (isStatus) View.VISIBLE else View.GONE
    }
}

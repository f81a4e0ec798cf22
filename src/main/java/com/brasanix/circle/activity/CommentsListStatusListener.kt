/*
 * Enables the select image and select text once the comments fragment reports a successful load.
 */
package com.brasanix.circle.activity

import android.widget.ImageView
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.fragment.CommentsListFragment

class CommentsListStatusListener(private val activity: CommentsListActivity) :
        CommentsListFragment.StateListener {
    override fun onLoadFinished(isStatus: Boolean) {
        // A false status leaves the views as they are; nothing here ever makes them unclickable
        // again.
        if (isStatus) {
            activity.findViewById<ImageView>(R.id.selectImg).isClickable = isStatus
            activity.findViewById<TextView>(R.id.selectTxt).isClickable = isStatus
        }
    }
}

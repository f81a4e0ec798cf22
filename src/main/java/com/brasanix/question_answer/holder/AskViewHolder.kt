/*
 * Caches the ask's expandable text, round image and circle picture views at construction. rootView
 * is private, so only these three views are exposed.
 */
package com.brasanix.question_answer.holder

import android.view.View
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.ExpandableTextView
import com.brasanix.customviews.RoundImageView
import com.brasanix.question_answer.R

class AskViewHolder(private val rootView: View) {

    val askContent: ExpandableTextView = rootView.findViewById(R.id.ask_content)
    val askRoundImage: RoundImageView = rootView.findViewById(R.id.askRoundImageView)
    val askCirclePic: CirclePicView = rootView.findViewById(R.id.askCirclePicView)
}

/*
 * Looks up the praise, message and share icons with their count text views, plus the menu icon,
 * once when constructed from rootView. Callers can then read them without repeated findViewById
 * calls.
 */
package com.brasanix.question_answer.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brasanix.question_answer.R

class ActionViewHolder(val rootView: View) {

    val praiseIcon: ImageView = rootView.findViewById(R.id.praise)
    val praiseCount: TextView = rootView.findViewById(R.id.praiseCount)

    val messageIcon: ImageView = rootView.findViewById(R.id.message)
    val messageCount: TextView = rootView.findViewById(R.id.messageCount)

    val shareIcon: ImageView = rootView.findViewById(R.id.share)
    val shareCount: TextView = rootView.findViewById(R.id.shareCount)

    val menuIcon: ImageView = rootView.findViewById(R.id.menu)
}

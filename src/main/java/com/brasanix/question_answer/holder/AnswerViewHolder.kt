/*
 * Caches the answer's expandable text, round image and circle picture views from rootView at
 * construction. rootView stays public for callers.
 */
package com.brasanix.question_answer.holder

import android.view.View
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.ExpandableTextView
import com.brasanix.customviews.RoundImageView
import com.brasanix.question_answer.R

class AnswerViewHolder(val rootView: View) {

    val answerContent: ExpandableTextView = rootView.findViewById(R.id.answer_content)
    val answerRoundImage: RoundImageView = rootView.findViewById(R.id.answerRoundImageView)
    val answerCirclePic: CirclePicView = rootView.findViewById(R.id.answerCirclePicView)
}

/*
 * Handles taps on the invited-answer search screen. The back icon and the right text button both
 * close the activity, the clear icon empties the etKey field, and any other id falls through with
 * no effect.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.EditText
import com.brasanix.question_answer.R
import com.brasanix.tools.ClickHelper

class SearchClearClickListener(
    private val activity: SearchInvitedAnswerActivity
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        when (id) {
            R.id.ivBack -> activity.finish()
            R.id.tvRight -> activity.finish()
            R.id.ivClearText -> activity.findViewById<EditText>(R.id.etKey)?.setText("")
        }
    }
}

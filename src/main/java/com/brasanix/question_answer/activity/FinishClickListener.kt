/*
 * Closes the given terms activity when the view is clicked, after the base SafeClickListener
 * handling runs.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.tools.SafeClickListener

class FinishClickListener(val activity: MyAskAnswerTermsActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        activity.finish()
    }

}

/*
 * Opens AnswerQuestionsActivity for a result when the writeAnswer view is clicked, passing the
 * question title and id from AskDetailsFragment.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.question_answer.activity.AnswerQuestionsActivity
import com.brasanix.tools.SafeClickListener

class AskDetailsWriteAnswerClickListener(private val fragment: AskDetailsFragment) : SafeClickListener() {
    override fun onClick(v: View) {
        // super.onClick runs before the id check.
        super.onClick(v)
        if (id == R.id.writeAnswer) {
            // Throws if the fragment has no context or its context is not an AppCompatActivity.
            val context = fragment.context as AppCompatActivity
            val builder = ViewUtils.createIntentBuilder(context, AnswerQuestionsActivity::class.java)
            builder.putIntentExtra("ask_title", fragment.questionTitle)
            // ask_id comes from the fragment's "type" argument and is null when there are no
            // arguments.
            builder.putIntentExtra("ask_id", fragment.arguments?.getString("type"))
            builder.startForResult(1002)
        }
    }
}

/*
 * Handles taps on the question-and-answer home screen by switching on the inherited id. Search
 * opens the search route in ask mode, and the ask button opens the question posting screen. The
 * three entry buttons all open MyAskAnswerTermsActivity with the same message extra but a
 * different starting page.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.tools.ClickHelper

class AskAnswerClickListener(
    private val activity: AskAnswerActivity
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        when (id) {
            R.id.search -> ARouter.getInstance().build("/search/").withBoolean("ask", true).navigation(activity.mContext)
            R.id.askQuestions -> ViewUtils.createIntentBuilder(activity, PostQuestionsActivity::class.java).start()
            R.id.one -> {
                // skip_page maps the buttons as one to 1, two to 2 and three to 0.
                // skip_message_value is the statistic result as text, or an empty string while
                // statisticInfo has not been set.
                ViewUtils.createIntentBuilder(activity, MyAskAnswerTermsActivity::class.java).let {
                    it.putIntentExtra("skip_page", 1)
                    it.putIntentExtra("skip_message_value",
                        if (activity.statisticInfo != null) "${activity.statisticInfo?.result}" else "")
                    it.start()
                }
            }
            R.id.two -> {
                ViewUtils.createIntentBuilder(activity, MyAskAnswerTermsActivity::class.java).let {
                    it.putIntentExtra("skip_page", 2)
                    it.putIntentExtra("skip_message_value",
                        if (activity.statisticInfo != null) "${activity.statisticInfo?.result}" else "")
                    it.start()
                }
            }
            R.id.three -> {
                ViewUtils.createIntentBuilder(activity, MyAskAnswerTermsActivity::class.java).let {
                    it.putIntentExtra("skip_page", 0)
                    it.putIntentExtra("skip_message_value",
                        if (activity.statisticInfo != null) "${activity.statisticInfo?.result}" else "")
                    it.start()
                }
            }
        }
    }
}

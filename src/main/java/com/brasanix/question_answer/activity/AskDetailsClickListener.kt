/*
 * Handles taps on the question detail screen. Writing an answer and following both need a
 * logged-in user; otherwise the phone login route opens and nothing else happens. The author
 * avatar opens that user's personal page, and the more row toggles the expanded text. Taps that
 * need the question bean do nothing until askBean is loaded.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

class AskDetailsClickListener(
    private val activity: AskDetailsActivity
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        when (id) {
            R.id.floatingWriteAnswer -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.mContext)
                    return
                }
                activity.askBean?.let { bean ->
                    ViewUtils.createIntentBuilder(activity, AnswerQuestionsActivity::class.java).let {
                        it.putIntentExtra("ask_title", bean.articleTitle)
                        it.putIntentExtra("ask_id", activity.intent.getStringExtra("ask_id"))
                        // Started for result with request code 1002, so the answer screen's result
                        // returns to this activity's onActivityResult.
                        it.startForResult(1002)
                    }
                }
            }
            R.id.focus -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.mContext)
                    return
                }
                // The button is made unclickable before the request is sent, so further taps do
                // nothing until it is made clickable again.
                activity.findViewById<TextView>(R.id.focus).isClickable = false
                // The tag must be a String; a null or non-String tag throws on the cast. "0" calls
                // loadComments, and any other value calls loadReplies, both with the question id
                // from the intent.
                when(activity.findViewById<TextView>(R.id.focus).tag as String) {
                    "0" -> activity.presenter?.loadComments(activity.intent.getStringExtra("ask_id"))
                    else -> activity.presenter?.loadReplies(activity.intent.getStringExtra("ask_id"))
                }
            }
            R.id.head -> {
                activity.askBean?.apply {
                    // no personal page for the current user
                    if (appUserid == AppPrefs.getString("userID")) {
                        return
                    }
                    // Reached only when the author is not the logged-in user, since the return
                    // above leaves onClick.
                    ARouter.getInstance().build("/circle/personal/detail").withString("user_id", this.appUserid)
                        .navigation(activity.mContext)
                }
            }
            R.id.moreLl -> activity.toggleExpand()
        }
    }
}

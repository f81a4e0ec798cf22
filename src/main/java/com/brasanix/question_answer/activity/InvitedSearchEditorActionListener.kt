/*
 * Runs the invited-answer search when the keyboard's search action fires. The right text view is
 * hidden and the back icon shown first, even for empty input. An empty or blank keyword only shows
 * a toast. Otherwise the trimmed keyword is stored on the activity, page 1 is requested with the
 * question id, the current list is cleared and a loading state is shown.
 */
package com.brasanix.question_answer.activity

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.tools.util.ToastUtils

class InvitedSearchEditorActionListener(private val activity: SearchInvitedAnswerActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.findViewById<TextView>(R.id.tvRight)?.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.ivBack)?.visibility = View.VISIBLE
            val s = activity.findViewById<EditText>(R.id.etKey)?.text.toString()
            if (TextUtils.isEmpty(s.trim())) {
                ToastUtils.showToast("请输入您要搜索的关键词")
            } else {
                activity.hideKeyboard(activity.findViewById(R.id.etKey))
                activity.keyword = activity.findViewById<EditText>(R.id.etKey)?.text.toString().trim()
                activity.presenter?.loadInviteList(1, activity.keyword!!, activity.intent.getStringExtra("ask_id"))
                (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as InvitedAnswerAdapter).items?.clear()
                activity.findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                activity.showLoading()
            }
            // Returning true consumes only the search action; other actions fall through to
            // default handling.
            return true
        }
        return false
    }
}

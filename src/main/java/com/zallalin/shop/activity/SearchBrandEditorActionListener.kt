/*
 * Runs a brand search when the keyboard's search action fires. It shows the right view, rejects a
 * blank keyword with a toast, and otherwise passes the trimmed text to the activity's search and
 * hides the keyboard.
 */
package com.zallalin.shop.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R

/**
 * 品牌搜索编辑框回车按钮点击监听器
 *  实现 TextView.OnEditorActionListener
 */
class SearchBrandEditorActionListener constructor(private val activity: SearchBrandActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The search action always returns true, whether or not a search ran, so the event counts
        // as handled. Any other action returns false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val view = activity.findViewById<TextView>(R.id.right)
            view?.visibility = View.VISIBLE
            // Trimming makes input of only spaces count as empty, so "  " becomes "" and is
            // rejected.
            if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit).text.toString().trim())) {
                ToastUtils.showToast("请输入您要搜索的关键词")
                return true
            } else {
                //搜索
                val s = activity.findViewById<EditText>(R.id.edit).text.toString().trim()
                activity.search(s)
                //隐藏软键盘
                activity.hideKeyboard(activity.findViewById<EditText>(R.id.edit))
                return true
            }
        }
        return false
    }
}

/*
 * Runs a member search when the keyboard's search key is pressed: the trimmed text becomes the
 * activity's keyword, the content view is shown, the list auto-refreshes and the keyboard hides.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.circle.R
import com.brasanix.customviews.CommentsEditText
import com.brasanix.tools.util.ToastUtils

/**
 * 圈子成员搜索框的软键盘搜索事件
 */
class SearchCircleMembersEditorActionListener(private val activity: SearchCircleMembersActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val content = activity.findViewById<CommentsEditText>(R.id.searchEdit).text.toString().trim()
                // Empty or whitespace-only input only shows a toast, yet still returns true, so
                // the key press is consumed.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入搜索内容")
                    return true
                }
                activity.keyword = content
                activity.showSuccess()
                activity.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).autoRefresh()
                activity.hideKeyboard(activity.findViewById<CommentsEditText>(R.id.searchEdit))
                return true
            }
        }
        // Any other action returns false and gets the editor's default handling.
        return false
    }
}

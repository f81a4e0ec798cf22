/*
 * On the keyboard's search action, swaps the header from the right view to the back view and
 * rejects a blank trimmed keyword with a toast. Otherwise it hands the keyword to the activity's
 * searchFragment and hides the keyboard.
 */
package com.zallalin.shop.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R

/**
 * 店铺搜索框中回车按钮监听器
 * 实现 TextView.OnEditorActionListener
 */
class ShopSearchEditorActionListener constructor(private val activity: ShopSearchActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The header swap happens before the empty check, so it takes place even when the keyword
        // is rejected. Both outcomes return true, and every other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val view = activity.findViewById<TextView>(R.id.right)
            view?.visibility = View.GONE
            val view1 = activity.findViewById<ImageView>(R.id.back)
            view1?.visibility = View.VISIBLE
            // Trimming makes input of only spaces count as empty.
            if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit).text.toString().trim())) {
                ToastUtils.showToast("请输入您要搜索的关键词")
                return true
            } else {
                //搜索
                activity.searchFragment.setContent(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                //隐藏软键盘
                activity.hideKeyboard(activity.findViewById<EditText>(R.id.edit))
                return true
            }
        }
        return false
    }
}

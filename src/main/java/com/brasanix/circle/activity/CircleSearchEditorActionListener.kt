/*
 * Runs the keyboard search action on the in-circle search screen. It swaps the right view for the
 * back arrow and rejects a blank query with a toast. Otherwise it hides the keyboard and hands the
 * trimmed query to the fragment of the current page.
 */
package com.brasanix.circle.activity

import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.tools.util.ToastUtils

class CircleSearchEditorActionListener(var activity: CircleInsideSearchActivity): TextView.OnEditorActionListener {
    override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The right and back views are swapped before the blank check, so this also happens
            // for an empty query.
            var right12:TextView? = activity!!.findViewById(R.id.right)
            right12?.visibility = View.GONE
            var back:ImageView? = activity!!.findViewById(R.id.back)
            back?.visibility = View.VISIBLE
            var edit1:EditText = activity!!.findViewById(R.id.edit)
            var content = edit1.text.toString()
            // A query of only spaces counts as blank; returning true still consumes the action.
            if (content.trim().isEmpty()) {
                ToastUtils.showToast("请输入您要搜索的关键词")
                return true
            }

            activity!!.hideKeyboard(activity!!.findViewById<EditText>(R.id.edit))

            val viewPager = activity!!.findViewById<ViewPager>(R.id.viewpager)
            // The activity's currentPage indexes the adapter's fragment list, and the entry must
            // be a CircleBaseFragment or the cast throws.
            val baseFragment = (viewPager.adapter as CircleViewPageAdapter).fragments?.get(activity!!.currentPage) as CircleBaseFragment<*,*,*>
            baseFragment.setContent(edit1.text.toString().trim())
            return true
        }
        // Other IME actions are left to default handling.
        return false
    }
}

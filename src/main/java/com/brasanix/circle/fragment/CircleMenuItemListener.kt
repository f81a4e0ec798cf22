/*
 * Runs the menu entry chosen for one feed item in CircleFragment. The item at targetId is read
 * from the fragment's content adapter, and drawableId picks the action: a presenter call with the
 * item id and position, or opening ReportActivity with the topic and author ids.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.configuration.ItemActionListener

class CircleMenuItemListener(private val circleFragment: CircleFragment) : ItemActionListener {
    override fun onItemAction(targetId: Int, drawableId: Int) {
        val adapter = circleFragment.contentAdapter
        val itemBean = adapter?.beans?.get(targetId)
        // Any other drawableId does nothing.
        when (drawableId) {
            //收藏
            R.drawable.menu_collection_p -> circleFragment.mPresenter?.loadPostReplies(itemBean?.id.toString(), targetId)
            //举报
            R.drawable.menu_report_p -> (circleFragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java)
                        .putIntentExtra("topic_id", itemBean?.id.toString())
                        .putIntentExtra("author_user_id", itemBean?.appUserid!!)
                        .start()
        }
    }
}

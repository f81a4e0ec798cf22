/*
 * Handles the tab row and the search button of the invited-answer screen. Selecting either tab
 * restyles both: the chosen one gets the selected circle, 14sp text and the highlight colour, and
 * the other returns to 13sp grey. It then sets the activity's mode, empties the list and starts an
 * automatic refresh, so onRefresh loads the new mode. The search button opens the search screen
 * with the same ask_id.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.tools.SafeClickListener
import kotlinx.android.synthetic.main.activity_invited_answer.*

/**
 * 邀请回答tab点击事件
 */
class InvitedAnswerTabClickListener(val activity: InvitedAnswerActivity) : SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        when (id) {
            // Icon and label share one branch, so tapping either selects the tab.
            R.id.selectAll,R.id.selectAllText -> {
                activity.selectAll.setImageResource(R.drawable.select_circle_s)
                activity.selectFocus.setImageResource(R.drawable.select_n)
                activity.selectAllText.textSize = 14f
                activity.selectAllText.setTextColor(activity.resources.getColor(R.color.color_ff412e))
                activity.selectFouceText.textSize = 13f
                activity.selectFouceText.setTextColor(activity.resources.getColor(R.color.color_999999))
                // Mode must be set before autoRefresh, because onRefresh reads it to choose the
                // loader.
                InvitedAnswerActivity.setMode(activity,1)
                (activity.recyclerView.adapter as InvitedAnswerAdapter).items?.clear()
                activity.recyclerView.adapter!!.notifyDataSetChanged()
                activity.smartRefreshLayout?.autoRefresh()
            }
            R.id.selectFocus,R.id.selectFouceText -> {
                activity.selectAll.setImageResource(R.drawable.select_n)
                activity.selectFocus.setImageResource(R.drawable.select_circle_s)
                activity.selectAllText.textSize = 13f
                activity.selectAllText.setTextColor(activity.resources.getColor(R.color.color_999999))
                activity.selectFouceText.textSize = 14f
                activity.selectFouceText.setTextColor(activity.resources.getColor(R.color.color_ff412e))
                InvitedAnswerActivity.setMode(activity,2)
                (activity.recyclerView.adapter as InvitedAnswerAdapter).items?.clear()
                activity.recyclerView.adapter!!.notifyDataSetChanged()
                activity.smartRefreshLayout?.autoRefresh()
            }
            R.id.search -> {
                val builder = ViewUtils.createIntentBuilder(activity,SearchInvitedAnswerActivity::class.java)
                builder.putIntentExtra("ask_id", activity.intent.getStringExtra("ask_id"))
                builder.start()
            }
        }
    }

}

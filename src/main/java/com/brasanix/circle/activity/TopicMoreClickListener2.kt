package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class TopicMoreClickListener2(private val topicMoreActivity: TopicMoreActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // Switches on v.id directly, so a null view matches no branch.
        val viewId = v?.id
        when (viewId) {
            R.id.back -> topicMoreActivity.finish()
            // Both edit and search open the same search screen, passing isSelected() under
            // TopicSquareActivity.TYPE.
            R.id.edit, R.id.search -> {
                val builder = ViewUtils.createIntentBuilder(
                    topicMoreActivity, TopicSearchActivity::class.java)
                builder.addExtra(TopicSquareActivity.TYPE, topicMoreActivity.isSelected())
                builder.start()
            }
            else -> {
            }
        }
    }
}

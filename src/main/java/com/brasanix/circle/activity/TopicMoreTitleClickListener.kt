/*
 * Handles the title bar of the topic-more screen by view id. Back finishes the activity, edit and
 * search both open the topic search screen, and any other id does nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class TopicMoreTitleClickListener(private val topicMoreActivity: TopicMoreActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // Unlike the other SafeClickListener subclasses here, this reads v?.id directly, so a null
        // view matches no branch.
        val viewId = v?.id
        when (viewId) {
            R.id.back -> topicMoreActivity.finish()
            // Both edit and search open the same search screen, passing isSelected() under
            // TopicSquareActivity.key.
            R.id.edit, R.id.search -> {
                val builder = topicMoreActivity.createIntentBuilder(TopicSearchActivity::class.java)
                builder.putIntentExtra(TopicSquareActivity.key, topicMoreActivity.isSelected())
                builder.start()
            }
            else -> {
            }
        }
    }
}

/*
 * Handles clicks on TopicSquareTopicAdapter views. After the SafeClickListener base runs, a click
 * on R.id.more opens TopicMoreActivity, passing isSelected() under TopicSquareActivity.key and
 * getCategoryId() under typeId.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.TopicMoreActivity
import com.brasanix.circle.activity.TopicSquareActivity
import com.brasanix.tools.ClickHelper

class TopicTagClickListener(private val adapter: TopicSquareTopicAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        // The tag must be an Int: a null view or a missing tag makes the cast throw.
        val position = v?.tag as Int
        when (v.id) {
            R.id.more -> {
                val context = adapter.context
                // Nothing opens while the adapter has no context.
                if (context != null) {
                    // 更多
                    val intentBuilder = context.createIntentBuilder(TopicMoreActivity::class.java)
                    // If createIntentBuilder returns null, the ?. calls skip both params and
                    // start.
                    intentBuilder?.putBundleParam(TopicSquareActivity.key, adapter.isSelected())
                    intentBuilder?.putBundleParam("typeId", adapter.getCategoryId())
                    intentBuilder?.start()
                }
            }
        }
    }
}

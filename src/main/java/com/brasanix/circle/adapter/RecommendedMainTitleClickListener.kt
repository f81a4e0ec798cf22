/*
 * Opens CircleMainRankActivity when either the more view or the moreCircleMain view is tapped,
 * with no extras.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleMainRankActivity
import com.brasanix.tools.ClickHelper

/**
 * Description: 热门圈子 more点击事件监听
 */
class RecommendedMainTitleClickListener(private val adapter: CircleFrgRecommendedMainTitleAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Any other id is ignored. The inherited id is checked only after super.onClick(view) has
        // run.
        when (id) {
            R.id.more,R.id.moreCircleMain -> {
                // The adapter's context must be an AppCompatActivity; any other Context type makes
                // the cast throw.
                val entry = (adapter.context as AppCompatActivity).createIntentBuilder(CircleMainRankActivity::class.java)
                entry.start()
        }
        }

    }
}

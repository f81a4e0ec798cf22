/*
 * Routes clicks on the rank screen by view id. Back closes the activity. The today tab or title
 * switches to tab 1, and the history tab or title switches to tab 2. The three top-rank head views
 * open PersonalDetailsActivity.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class CircleMainRankClickListener(var activity:CircleMainRankActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        var resId = id
        when (resId) {
            R.id.back -> {
                activity.finish()
            }
            R.id.today ,R.id.titleToday-> {
                activity.switchTab(1)
            }
            R.id.history,R.id.titleHistory -> {
                activity.switchTab(2)
            }
            R.id.two_head,R.id.one_head,R.id.three_head -> {
                // Each head view must carry a String under R.id.tag_eight, which is sent as the
                // user_id extra.
                val id = v?.getTag(R.id.tag_eight) as String
                val builder = activity!!.createIntentBuilder(PersonalDetailsActivity::class.java)
                builder.putIntentExtra("user_id",id)
                builder.start()
            }

        }
    }
}

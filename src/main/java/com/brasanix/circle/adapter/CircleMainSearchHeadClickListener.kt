/*
 * Handles a tap on a user's head in the search results. It records a click through Tracker,
 * labelled with a string resource, and then opens PersonalDetailsActivity with that user's id as a
 * string.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.bean.SearchUserListBean
import com.brasanix.tools.ClickHelper

class CircleMainSearchHeadClickListener(private val adapter: CircleMainSearchAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)

        // Only R.id.head acts, and any other id is ignored.
        when(id){
            R.id.head -> {
                val position = view?.getTag(R.id.tag_first) as Int
                // Tracking happens before navigation. When the adapter has no context, the label
                // passed to Tracker is null.
                Tracker.trackClick(adapter.context?.getString(R.string.GlobalSearchPage_view_group_master))
                (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                        .putIntentExtra("user_id", adapter.beans!![position].userId.toString()).start()
            }
        }
    }
}

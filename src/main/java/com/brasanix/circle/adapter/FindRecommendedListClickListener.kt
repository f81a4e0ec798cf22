/*
 * Handles clicks on rows of the recommended-circle list. A click on the exit view is forwarded to
 * the adapter's item-child listener. A click on any other view opens CircleDetailsActivity for the
 * circle in that row.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.tools.ClickHelper

class FindRecommendedListClickListener : ClickHelper.SafeClickListener() {

    /**
     * Must be assigned before the first click; reading it earlier throws.
     */
    lateinit var adapter: FindRecommendedListAdapter

    override fun onClick(view: View?) {
        super.onClick(view)
        // Each clickable view must carry its row index as an Int tag.
        val position = view?.tag as Int
        if (this.id == R.id.exit) {
            adapter.listener?.onItemChildClick(adapter, position)
        } else {
            val context = adapter.context2 as AppCompatActivity
            context.createIntentBuilder(CircleDetailsActivity::class.java).apply {
                // The circle id is passed as a string extra under circleIdKey.
                this.putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.beans!![position].id.toString())
                this.start()
            }
        }
    }
}

/*
 * Handles clicks on a search result row by reading the row position from the clicked view's tag.
 * The exit button is passed to the adapter's item listener. Any other view opens
 * CircleDetailsActivity for that row.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.tools.ClickHelper

class SearchItemClickListener(private val adapter: CircleSearchListAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The clicked view's tag must hold the row position as an Int; a null view or a tag of
        // another type makes this cast throw.
        val position = v?.tag as Int
        val id = this.id
        when (id) {
            // Any view other than exit opens the details screen, passing the circle id of
            // beans[position] as a String.
            R.id.exit -> adapter.listener?.onItemClick(adapter, position)
            else -> (v.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.beans[position].id.toString()).start()
        }
    }

}

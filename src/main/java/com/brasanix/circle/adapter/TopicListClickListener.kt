/*
 * Forwards a click to the adapter's listener, using the row index from the view's Int tag. It does
 * nothing if no listener is set.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.ClickHelper

class TopicListClickListener(private val adapter: TopicListAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        val itemIndex = view?.tag as Int
        adapter.listener?.onItemClick(itemIndex)
    }
}

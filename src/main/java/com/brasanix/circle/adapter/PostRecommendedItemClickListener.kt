package com.brasanix.circle.adapter

import android.view.View

/**
 * Forwards a praise tap for the fixed row position to the adapter's listener, and does nothing
 * when no listener is set.
 */
class PostRecommendedItemClickListener(private val adapter: PostRecommendedItemAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onItemPraiseClick(adapter, position)
    }
}

package com.brasanix.personal.adapter

import android.view.View
import com.brasanix.personal.entry.LoadMoreBean
import com.brasanix.tools.SafeClickListener
class LoadMoreClickListener(
    private val adapter: LoadMoreAdapter,
    private val itemHolder: LoadMoreAdapter.ItemHolder,
    private val bean: LoadMoreBean
) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Forwards to the adapter's load-more listener, using the position the row holds at click
        // time.
        adapter.onLoadMoreInterface.onLoadMore(itemHolder.adapterPosition, bean)
    }
}

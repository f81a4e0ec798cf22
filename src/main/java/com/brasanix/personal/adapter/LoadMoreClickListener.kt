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
        // Forwards only when a listener is set, using the position the row holds at click time.
        if (adapter.listener != null) {
            adapter.listener?.onItemClick(itemHolder.adapterPosition, bean)
        }
    }
}

/*
 * Forwards a click on a topic search row to the adapter's listener, using the Int position stored
 * in the view's tag.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.SafeClickListener

class TopicSearchClickListener(private val adapter: TopicSearchListAdapter): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        val position = v?.getTag() as Int
        adapter.listener?.onItemClick(position)
    }
}

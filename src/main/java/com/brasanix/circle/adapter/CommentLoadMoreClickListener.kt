/*
 * Ignores the click when the inherited id is -1; otherwise it reads the clicked view's Int tag as
 * a position and passes it to the adapter listener's onMoreClick.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.SafeClickListener

class CommentLoadMoreClickListener(private val outerAdapter: CommentLoadMoreAdapter) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (id == -1)
            return
        var position = view?.tag as Int
        if (outerAdapter.listener != null) {
            outerAdapter.listener!!.onMoreClick(position)
        }
    }
}

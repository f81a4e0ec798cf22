/*
 * Forwards a click to the adapter listener's onCommentClick, using the row position that was fixed
 * when this listener was created.
 */
package com.brasanix.circle.adapter

import android.view.View

internal class RecommendedPraiseClickListener(private val adapter: RecommendedAdapter, private val position : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onCommentClick(adapter, position)
    }

}

/*
 * When the inherited id is R.id.clear, removes the bean at the clicked view's Int tag position
 * from the adapter's beans and redraws the whole list.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class CommentPicDeleteListener(private val adapter: CommentPicAdapter) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (id == R.id.clear) {
            val position = view?.tag as Int
            adapter.beans.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }
}

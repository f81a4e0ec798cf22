/*
 * Forwards a click on a search result row to the adapter's mOnItemSelectListener, passing the row
 * index stored as the clicked view's tag.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.ClickHelper

class CircleSearchItemClickListener internal constructor(private val adapter : CircleSearchFragmentAdapter) : ClickHelper.SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        val clickViewTag = view?.tag as Int
        adapter.mOnItemSelectListener.onItemSelected(clickViewTag)
    }

}

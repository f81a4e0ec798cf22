/*
 * Dismisses the attached menu, then passes the adapter bean at the tapped view's index to the
 * adapter's listener.
 */
package com.brasanix.circle.menu

import android.view.View

import com.brasanix.tools.SafeClickListener

internal class ItemClickListener : SafeClickListener() {
    lateinit var adapter: RecommendedClassificationMenu.MyAdapter
    var menu: RecommendedClassificationMenu? = null
    override fun onClick(v: View?) {
        super.onClick(v)
        var menu = this.menu
        menu?.dismiss()
        // The tag is the bound position set in onBindViewHolder.
        val tag = v?.tag as Int
        var iAdapter = adapter.listener!!
        iAdapter.onClassificationSelected(adapter.beans!![tag])
    }

}

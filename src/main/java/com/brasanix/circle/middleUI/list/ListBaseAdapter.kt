/*
 * Keeps the rows of one list section in a mutable items list whose size is the item count, for use
 * inside a vlayout DelegateAdapter with a SingleLayoutHelper; binding does nothing here, so
 * subclasses override it.
 */
package com.brasanix.circle.middleUI.list

import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

abstract class ListBaseAdapter<S, T : RecyclerView.ViewHolder> : DelegateAdapter.Adapter<T>() {

    var title: String? = null

    var items: ArrayList<S> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: T, position: Int) {
    }

    open fun getItem(i: Int): S = items[i]

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}

/*
 * Supplies a vlayout section of plain footer views whose count is set from outside; nothing is
 * bound per position.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R

class CircleFrgBottomAdapter : DelegateAdapter.Adapter<CircleFrgBottomAdapter.ViewHolder>() {
    private var context: Context? = null
    /**
     * Starts at 0, so the section is empty until setItemCount is called.
     */
    private var itemCount = 0

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    /**
     * Only stores the count; no notify call is made here.
     */
    fun setItemCount(count: Int) {
        itemCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (null == context) {
            context = parent.context
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_bottom, null))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun getItemCount() = itemCount

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

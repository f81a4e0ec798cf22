/*
 * Supplies a single row to a vlayout DelegateAdapter page, placed by a SingleLayoutHelper, and
 * that row holds a nested RecyclerView. Each bind puts a new SearchChannelItemAdapter into the
 * inner list, so the inner rows come from that adapter's own list and not from beans.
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
import com.brasanix.circle.bean.CircleHomeBean

class SearchChannelAdapter(private var beans: ArrayList<CircleHomeBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<SearchChannelAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * getItemCount returns this fixed 1, whatever beans contains.
     */
    private var itemCount = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A SingleLayoutHelper lays out exactly one item for this section.
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (this.context == null) {
            this.context = parent.context
        }
        val view = LayoutInflater.from(context!!).inflate(R.layout.adapter_search_channel, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var circleHomeAdapter = holder.recyclerView.adapter
        // A fresh inner adapter replaces whatever the recycled holder's list had.
        circleHomeAdapter = SearchChannelItemAdapter()
        holder.recyclerView.adapter = circleHomeAdapter
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder : RecyclerView.ViewHolder {
        val recyclerView: RecyclerView

        constructor(itemView: View) : super(itemView) {
            recyclerView = itemView.findViewById(R.id.recyclerView)
        }
    }
}

/*
 * Supplies one fixed block at the top of the ranking page inside a vlayout DelegateAdapter. It
 * always reports exactly one item and inflates the top layout when the holder is created. It binds
 * no data, so everything it shows comes from the layout file itself.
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

/**
 * 部落-排行榜适配器
 */
internal class CircleMainRankTopAdapter : DelegateAdapter.Adapter<CircleMainRankTopAdapter.ViewHolder>() {
    private var context: Context? = null
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent?.context
        }
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_circle_main_rank_top, null)
        var viewHolder = ViewHolder(itemView)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    /**
     * The count is constant, so this block stays on the page even when the ranking list below it
     * is empty.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}

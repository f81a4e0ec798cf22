/*
 * Supplies a header section for a vlayout DelegateAdapter that shows the title text. The row count
 * comes from count, which starts at 0, so nothing is shown until a caller sets count.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R

class MyCreateCircleTitleAdapter : DelegateAdapter.Adapter<MyCreateCircleTitleAdapter.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()
    private var context: Context? = null

    var count: Int = 0
    var title: String = "我创建的圈子"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_my_create_circle_title, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is ignored, so every row shows the same title.
        holder.titleView.text = title
    }

    override fun getItemCount(): Int {
        return count
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.text)
    }

}

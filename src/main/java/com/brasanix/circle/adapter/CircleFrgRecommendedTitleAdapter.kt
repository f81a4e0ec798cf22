/*
 * Provides a fixed single-cell header block with no bound data. Its two views send clicks to one
 * RecommendedTitleClickListener built with this adapter. count decides whether the header appears
 * at all.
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

class CircleFrgRecommendedTitleAdapter : DelegateAdapter.Adapter<CircleFrgRecommendedTitleAdapter.ViewHolder>() {

    /**
     * Cells reported to the layout, so 0 hides the header and 1 shows it.
     */
    var count = 0

    /**
     * Created once per adapter and attached to both views of every holder.
     */
    private var clickListener = RecommendedTitleClickListener(this)

    var context: Context? = null


    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        // A null root means the layout_ attributes on the XML root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_recommended_title, null)
        val holder = ViewHolder(view)

        holder.run {
            more.setOnClickListener(clickListener)
            moreText.setOnClickListener(clickListener)
        }
        return holder
    }

    /**
     * Left empty because everything shown comes from the layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun getItemCount() = count

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreText: View = itemView.findViewById(R.id.moreText)
        val more: View = itemView.findViewById(R.id.more)
    }
}

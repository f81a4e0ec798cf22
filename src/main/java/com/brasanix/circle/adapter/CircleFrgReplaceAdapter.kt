/*
 * Provides a single-cell block containing one replace view. Clicks on it go to an externally
 * supplied listener. The listener is attached only while holders are created, and count decides
 * whether the block is shown.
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
import com.brasanix.tools.ClickHelper

class CircleFrgReplaceAdapter: DelegateAdapter.Adapter<CircleFrgReplaceAdapter.ViewHolder>() {

    /**
     * Set to 0 to hide the block or 1 to show it.
     */
    var count = 0
    /**
     * Read only in onCreateViewHolder, so it must be assigned before holders exist to take effect.
     */
    var listener: ClickHelper.SafeClickListener? = null

    private var context: Context? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_replace, null)
        val holder = ViewHolder(view)

        // When no listener is set, the view is left without a click handler.
        if (listener != null) {
            holder.replaceView.setOnClickListener(listener!!)
        }
        return holder
    }

    /**
     * Nothing to bind, because the cell's content is fixed in the layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun getItemCount() = count


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val replaceView: View = itemView.findViewById(R.id.replace)
    }
}

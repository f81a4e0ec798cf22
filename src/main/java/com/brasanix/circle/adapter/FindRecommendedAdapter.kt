/*
 * Shows a fixed, single-row recommended-circles header whose only behavior is a tap target.
 * Content comes entirely from the inflated layout. Each created holder wires catAllCircle to a
 * FindRecommendedClickListener holding this adapter.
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
import com.brasanix.circle.bean.CircleListBean

class FindRecommendedAdapter(private val beans: ArrayList<CircleListBean.ResultBean> = arrayListOf()) :DelegateAdapter.Adapter<FindRecommendedAdapter.ViewHolder>() {

    var context: Context? = null

    /**
     * Fixed at 1 and read by getItemCount, so the header always occupies one row.
     */
    private var itemCount: Int = 1
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(context==null)
            context = parent.context
        val view =  LayoutInflater.from(context).inflate(R.layout.adapter_find_recommended, null)
        val viewHolder = ViewHolder(view)
        viewHolder.catAllCircle.setOnClickListener ( FindRecommendedClickListener(this) )
        return viewHolder
    }

    /**
     * Nothing to bind: the layout has no per-position data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount() = itemCount

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val catAllCircle: View = itemView.findViewById(R.id.catAllCircle)

    }
}

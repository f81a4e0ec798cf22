/*
 * Shows a single section that hosts a nested horizontal list of circles, built from beans through
 * a CircleListTwoAdapter. The first bind creates and configures the nested adapter. Later binds
 * reuse it, swap in the current beans and refresh it, so new data reaches the screen by rebinding
 * this section.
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

class FindHotAdapter(var beans:ArrayList<CircleListBean.ResultBean> = arrayListOf()):DelegateAdapter.Adapter<FindHotAdapter.ViewHolder>() {

    var context: Context? = null
    private set

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null)
            context = parent.context
        val view =  LayoutInflater.from(context).inflate(R.layout.adapter_find_hot, null)
        val viewHolder = ViewHolder(view)

        // Each created holder gets its own listener, which holds a reference to this adapter.
        viewHolder.catAllHot.setOnClickListener(FindHotClickListener(this))
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A recycled holder already has its nested adapter, so only the data is replaced. The cast
        // holds because createCircleListAdapter is the only place that sets it.
        if(holder.recyclerView.adapter==null) {
            val circleListAdapter =
                    createCircleListAdapter(
                            beans
                    )
            holder.recyclerView.adapter = circleListAdapter
        }else{

            val adapter = holder.recyclerView.adapter as CircleListTwoAdapter
            adapter.beans = beans
            holder.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    private fun createCircleListAdapter(beans: ArrayList<CircleListBean.ResultBean>): CircleListTwoAdapter {
        val circleListAdapter = CircleListTwoAdapter(beans)
        // The tag is this class's fully qualified name.
        circleListAdapter.setTag2(this.javaClass.name)
        circleListAdapter.showOwner = true
        circleListAdapter.useFirstLine = false
        circleListAdapter.tagVisible = true
        return circleListAdapter
    }


    /**
     * Always one row, even when beans is empty, so the section's frame shows with an empty nested
     * list.
     */
    override fun getItemCount() = 1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val catAllHot: View = itemView.findViewById(R.id.catAllHot)
    }
}

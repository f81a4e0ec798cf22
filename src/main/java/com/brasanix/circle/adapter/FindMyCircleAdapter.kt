/*
 * Shows a "my circles" section that hosts a nested list of DynamicInfoBean items through a
 * CircleHomeAdapter. The caller controls visibility through count and must set circleListener
 * before the first bind for it to reach the nested adapter. Later binds reuse the nested adapter
 * and only replace its beans and refresh it.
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
import com.brasanix.circle.bean.DynamicInfoBean

class FindMyCircleAdapter(var beans: ArrayList<DynamicInfoBean.ResultBean> = arrayListOf()):DelegateAdapter.Adapter<FindMyCircleAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * getItemCount returns this value, so the section stays hidden until the caller sets it,
     * typically to 1.
     */
    var count: Int = 0
    /**
     * Passed to the nested adapter only when it is first created. Changing it later does not reach
     * an existing nested adapter.
     */
    var circleListener: CircleHomeAdapter.OnItemActionListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null)
        context = parent.context
        val view =  LayoutInflater.from(context).inflate(R.layout.adapter_fing_my_circle, null)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(holder.recyclerView.adapter==null) {
            val circleHomeAdapter =
                    createCircleHomeAdapter(beans)
            holder.recyclerView.adapter = circleHomeAdapter
            circleHomeAdapter.listener = circleListener
        }else{

            // Safe to cast because createCircleHomeAdapter is the only place this holder's nested
            // adapter is set.
            val adapter = holder.recyclerView.adapter as CircleHomeAdapter
            adapter.beans = beans
            holder.recyclerView.adapter!!.notifyDataSetChanged()
        }
        // Stored under a keyed tag so it does not clash with a plain tag on the same view.
        holder.catAllMyCircle.setTag(R.id.one_tag,position)
    }

    private fun createCircleHomeAdapter(beans: ArrayList<DynamicInfoBean.ResultBean>): CircleHomeAdapter {
        val circleHomeAdapter = CircleHomeAdapter(beans)
        circleHomeAdapter.setTag2(this.javaClass.name)
        return circleHomeAdapter
    }

    override fun getItemCount() = count

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val catAllMyCircle: View = itemView.findViewById(R.id.catAllMyCircle)
    }
}

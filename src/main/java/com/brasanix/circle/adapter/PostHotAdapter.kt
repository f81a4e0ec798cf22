/*
 * Supplies one vlayout section containing a single row, and that row holds a nested RecyclerView.
 * SingleLayoutHelper lays out that one item, matching the fixed itemCount, and each bind gives the
 * nested list a PostHotItemAdapter.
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

class PostHotAdapter(private var beans: ArrayList<CircleHomeBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<PostHotAdapter.ViewHolder>() {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for later inflations.
     */
    private var context: Context?=null
    /**
     * Never changed in this class, so the section always reports one row.
     */
    private var itemCount = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        val singleLayoutHelper = SingleLayoutHelper()
        return singleLayoutHelper
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context==null){
            context=parent.context
        }
        // With a null root, the layout's own layout_width and layout_height attributes are not
        // applied to the inflated view.
        var view = LayoutInflater.from(context).inflate(R.layout.adapter_post_hot, null)
        return ViewHolder(view)
    }


    /**
     * Each bind attaches a new PostHotItemAdapter to the nested list, replacing the adapter it had
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int){

        var ainmationAdapter = holder.recyclerView.adapter
        var circleHomeAdapter = PostHotItemAdapter()
        holder.recyclerView.adapter=circleHomeAdapter

    }

    override fun getItemCount(): Int {
        return itemCount
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }
}

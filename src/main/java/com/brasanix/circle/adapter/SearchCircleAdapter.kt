/*
 * Supplies one vlayout row, placed by a SingleLayoutHelper, that hosts a nested RecyclerView. Each
 * bind builds a list of CircleSearchListBean.ResultBean in place and passes it to a new
 * CircleSearchListAdapter, so the inner list doesn't depend on the beans constructor argument.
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
import com.brasanix.circle.bean.CircleSearchListBean

class SearchCircleAdapter(private var beans: ArrayList<CircleHomeBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<SearchCircleAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * getItemCount returns this fixed 1, so exactly one row is ever bound.
     */
    private var itemCount = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (this.context == null) {
            this.context = parent.context
        }
        val view = LayoutInflater.from(context!!).inflate(R.layout.adapter_search_circle, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val circleHomeAdapter = holder.recyclerView.adapter
        val beans = ArrayList<CircleSearchListBean.ResultBean>()
        // One bean gets a name, a member count and a main image URL and is added three times, so
        // all three inner rows share one object and a change to it shows in every row.
        var bean = CircleSearchListBean.ResultBean()
        bean.setCommunityName("圈子名字")
        bean.setCommunityMemberNowNum("999")
        bean.setMainImgUrl("https://www.baidu.com/img/PC-pad_6d2362fef025ffd42a538cfab26ec26c.png")
        beans.add(bean)
        beans.add(bean)
        beans.add(bean)
        // A new inner adapter is created on every bind and replaces the one the holder had.
        var adapter : CircleSearchListAdapter = CircleSearchListAdapter(beans)
        holder.recyclerView.adapter = adapter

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

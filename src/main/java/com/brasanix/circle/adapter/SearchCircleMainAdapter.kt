/*
 * Supplies one vlayout row, placed by a SingleLayoutHelper, that hosts a nested RecyclerView
 * filled by a RecommendedCircleMainItemAdapter. Each bind builds the CommendListBean.ResultBean
 * list in place, so the beans constructor argument plays no part in what is shown.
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
import com.brasanix.circle.bean.CommendListBean

class SearchCircleMainAdapter(private var beans: ArrayList<CircleHomeBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<SearchCircleMainAdapter.ViewHolder>() {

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
        val view = LayoutInflater.from(context!!).inflate(R.layout.adapter_search_circlemain, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val circleHomeAdapter = holder.recyclerView.adapter
        val beans = ArrayList<CommendListBean.ResultBean>()
        // The same bean is added three times. Its first bind in the inner adapter caches an empty
        // picture list because no imgArray is set, and the other two rows then skip parsing since
        // they share that object.
        var bean = CommendListBean.ResultBean()
        bean.setNickName("名字")
        bean.setTotalFans("999")
        bean.setTotalNote("999")
        bean.setHeadImgUrl("https://www.baidu.com/img/PC-pad_6d2362fef025ffd42a538cfab26ec26c.png")
        beans.add(bean)
        beans.add(bean)
        beans.add(bean)
        // A new inner adapter is created on every bind, so it takes its Context again from its
        // first onCreateViewHolder.
        var adapter : RecommendedCircleMainItemAdapter = RecommendedCircleMainItemAdapter(beans)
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

/*
 * Provides a one-row vlayout section that wraps a horizontal RecyclerView of followed shops. The
 * first bind of a holder installs a RecomendFollowShopList adapter with a click listener built
 * around this adapter. Every bind then pushes the current beans, so a replaced beans list shows up
 * only after the section is rebound. The row count comes from setItemCount, not from beans.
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
import com.brasanix.circle.bean.FollowShopBean

/**
 * 推荐关注店铺列表横滑Adapter
 */
class RecommendFollowShop(var beans: List<FollowShopBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<RecommendFollowShop.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {

        return SingleLayoutHelper()
    }


    /**
     * Starts at 1 regardless of beans; 0 removes the row.
     */
    private var itemCount = 1
    fun setItemCount(i: Int) {
        itemCount = i
    }

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFollowShop.ViewHolder {
        if (context == null) context = parent.context
        // With a null root, the layout_ attributes on the inflated layout's root are dropped, so
        // the RecyclerView assigns the row's layout params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_follow_shop, null)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecommendFollowShop.ViewHolder, position: Int) {
        // The inner adapter and click listener are attached once per holder; every bind pushes
        // the current beans into it (they may have come before the first bind).
        if (holder.recyclerView.adapter == null) {
            val circleHomeAdapter = RecomendFollowShopList()
            holder.recyclerView.adapter = circleHomeAdapter
            circleHomeAdapter.setOnItemClickListener(RecommendFollowShopItemClickListener(this))
        }
        (holder.recyclerView.adapter as RecomendFollowShopList).setNewData(beans)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

}

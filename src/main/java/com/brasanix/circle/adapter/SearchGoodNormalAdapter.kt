/*
 * Supplies a single-row vlayout section whose only content is a nested RecyclerView. Every bind
 * attaches a new SearchGoodNormalItemAdapter, which brings its own four rows, so the section's
 * appearance does not depend on the beans passed to the constructor.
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

class SearchGoodNormalAdapter(private val beans: ArrayList<CircleHomeBean.ResultBean> = arrayListOf()) : DelegateAdapter.Adapter<SearchGoodNormalAdapter.ViewHolder>() {
	/**
	 * Fixed at 1, so this section always occupies exactly one row of the outer page.
	 */
	private val itemCount = 1
	private var context: Context? = null

	override fun onCreateLayoutHelper(): LayoutHelper {
		// SingleLayoutHelper lays out that one row across the full width of the section.
		return SingleLayoutHelper()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		if (context == null) {
			context = parent.context
		}
		// Inflated without a parent, so the root comes back unattached and the RecyclerView
		// attaches it.
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_search_good_normal, null)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.recyclerView.adapter
		// Replacing the adapter on each bind resets the nested list to its four initial rows.
		val circleHomeAdapter = SearchGoodNormalItemAdapter()
		holder.recyclerView.adapter = circleHomeAdapter
	}

	override fun getItemCount(): Int {
		return itemCount
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
	}
}

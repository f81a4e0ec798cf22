/*
 * Supplies one section of a vlayout DelegateAdapter page: a single row, laid out by
 * SingleLayoutHelper, holding a title and a nested horizontal or vertical RecyclerView. Each bind
 * writes the constructor's title and attaches a new SearchGoodEventItemAdapter that gets the same
 * showProgress flag, so the flag applies to every nested row.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R

class SearchGoodEventAdapter(private val title:String, private val showProgress:Boolean, private val beans: ArrayList<String> = arrayListOf()) : DelegateAdapter.Adapter<SearchGoodEventAdapter.ViewHolder>() {
	/**
	 * Fixed at 1, so the section always shows exactly one row whatever the constructor arguments
	 * hold.
	 */
	private val itemCount = 1
	private var context: Context? = null

	override fun onCreateLayoutHelper(): LayoutHelper {
		return SingleLayoutHelper()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		if (context == null) {
			context = parent.context
		}
		// With no parent passed, the inflater returns the layout root unattached; the RecyclerView
		// attaches it later.
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_search_good_event, null)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.recyclerView.adapter
		// A new nested adapter is made on every bind, so the nested list restarts from its initial
		// data each time the row is rebound.
		val circleHomeAdapter = SearchGoodEventItemAdapter(showProgress)
		holder.recyclerView.adapter = circleHomeAdapter
		holder.titleView.text = title
	}

	override fun getItemCount(): Int {
		return itemCount
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
		val titleView: TextView = itemView.findViewById(R.id.title)
	}
}

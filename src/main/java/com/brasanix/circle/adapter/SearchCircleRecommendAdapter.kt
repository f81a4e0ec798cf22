/*
 * Shows a list of strings as tappable rows, writing each string into the row's TextView. The item
 * list comes from ListBaseAdapter. Taps on a row and on its text view both go to one
 * SearchTagClickListener built with this adapter. actionListener is where callers attach handling
 * for item and attention clicks.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.middleUI.list.ListBaseAdapter

class SearchCircleRecommendAdapter :
		ListBaseAdapter<String, SearchCircleRecommendAdapter.ViewHolder>() {
	/**
	 * One listener instance is shared by every row, so binding never creates a new listener per
	 * row.
	 */
	private val clickListener = SearchTagClickListener(this)

	/**
	 * Left null until a caller assigns it, so nothing listens for actions by default.
	 */
	var actionListener: ItemActionListener? = null

	private var context: Context? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// Only the first parent's context is kept; later parents do not replace it.
		if (context == null) context = parent.context
		val viewHolder = ViewHolder(
				LayoutInflater.from(parent.context)
						.inflate(R.layout.adapter_search_circle_recommend,
								parent, false))
		viewHolder.itemView?.setOnClickListener(clickListener)
		return viewHolder
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		val item = items[position]
		// contentView is looked up with a nullable type, so if the layout has no R.id.content the
		// text and click setup are skipped without an error.
		holder.contentView?.text = item
		holder.contentView?.setOnClickListener(clickListener)
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val contentView = itemView.findViewById<TextView?>(R.id.content)
	}

	/**
	 * Separates a plain tap on a recommended string from a tap on its attention control; both pass
	 * the string itself.
	 */
	interface ItemActionListener {
		fun onItemClick(item: String)
		fun onAttentionClick(item: String)
	}
}

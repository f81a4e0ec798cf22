/*
 * Renders question search results. Each QuestionBean row shows its title with the searchString
 * match colored, its answer and follower counts, and a nested SearchQAItemAdapter listing its
 * answerList. searchString is read at bind time, so callers set it before the rows are bound. Row
 * taps go to one SearchQAItemClickListener, and each row's tag holds its bound position.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miteria.common.utils.colorSpan
import com.brasanix.circle.R
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.circle.middleUI.list.ListBaseAdapter

/**
 * showAll only toggles the R.id.all view on each row.
 */
class SearchQAAdapter(private val showAll: Boolean = false) : ListBaseAdapter<QuestionBean, SearchQAAdapter.ViewHolder>() {
	private var context: Context? = null

	/**
	 * Changing this repaints nothing by itself; rows pick up the new value only when they are
	 * rebound.
	 */
	var searchString = ""

	private val clickListener = SearchQAItemClickListener(this)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		if (context == null) {
			context = parent.context
		}
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_search_qa, null)
		return ViewHolder(view).also {
			it.itemView.setOnClickListener(clickListener)
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// Storing the bind position in the tag lets the one shared listener tell rows apart.
		holder.itemView.tag = position
		val bean = getItem(position)
		holder.recyclerView.adapter

		holder.allView.visibility = if (showAll) View.VISIBLE else View.GONE

		// Each bind gets a new nested adapter carrying the current searchString, so answers are
		// highlighted with the same term as the title.
		holder.recyclerView.adapter = SearchQAItemAdapter(searchString)

		(holder.recyclerView.adapter as SearchQAItemAdapter).setNewData(bean.answerList)

		// Colors from the first match for searchString.length characters. For title "Kotlin tips"
		// and search "tips", the index is 7 and the range is 7..11. An empty searchString matches
		// at 0, giving 0..0. With no match the plain title is shown.
		val titleIndex = bean.articleTitle.indexOf(searchString)
		if (titleIndex >= 0) {
			holder.titleView.colorSpan(bean.articleTitle, IntRange(titleIndex, titleIndex + searchString.length))
		} else {
			holder.titleView.text = bean.articleTitle
		}

		holder.answersNumView.text = "共${bean.qualityAnswerCount}个优质回答"
		holder.focusNumView.text = "${bean.followUserCount}人关注"

		// The spacer appears only when the question has no answers, standing in for the empty
		// nested list.
		if (bean.answerList.size == 0) {
			holder.spaceView.visibility = View.VISIBLE
		} else {
			holder.spaceView.visibility = View.GONE
		}
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
		val allView = itemView.findViewById<View>(R.id.all)
		val titleView = itemView.findViewById<TextView>(R.id.title)
		val answersNumView = itemView.findViewById<TextView>(R.id.answers_num)
		val focusNumView = itemView.findViewById<TextView>(R.id.focus_num)
		val spaceView = itemView.findViewById<View>(R.id.space)
	}
}

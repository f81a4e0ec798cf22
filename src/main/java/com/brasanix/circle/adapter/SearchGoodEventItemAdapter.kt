/*
 * Fills itself with four equal strings when constructed and, for each row, shows or hides the
 * R.id.progress view according to showProgress.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R

class SearchGoodEventItemAdapter(private val showProgress:Boolean): BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_good_event_item) {
	init {
		val data = listOf("11","11","11","11")
		setNewData(data)
	}
	override fun convert(helper: BaseViewHolder?, item: String?) {
		// Both the holder and the item must be non-null before the progress view is touched; the
		// item's text itself is never read.
		helper?.let {
			item?.let {
				val progressView = helper.getView<View>(R.id.progress)
				progressView.visibility = if (showProgress) View.VISIBLE else View.GONE
			}
		}
	}
}

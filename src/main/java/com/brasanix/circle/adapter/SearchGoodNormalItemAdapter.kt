/*
 * Fills itself with four equal strings at construction. convert binds nothing, so each row shows
 * its layout exactly as inflated.
 */
package com.brasanix.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R

class SearchGoodNormalItemAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_good_normal_item) {
	init {
		val data = listOf("11","11","11","11")
		setNewData(data)
	}
	override fun convert(helper: BaseViewHolder?, item: String?) {
	}
}

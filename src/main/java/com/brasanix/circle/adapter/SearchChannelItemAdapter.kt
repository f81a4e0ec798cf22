/*
 * Fills four rows from a fixed string list set in init through setNewData; convert binds nothing,
 * so each row shows its layout as inflated.
 */
package com.brasanix.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R

class SearchChannelItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_channel_item) {
    init {
        val list = listOf("11", "11", "11", "11")
        setNewData(list)
    }
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}

package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.LinkGoods

/**
 * Selecting a goods item shows its details on the poster and marks it selected in the goods list.
 * It reads from the activity's goodAdapter, not the adapter passed in.
 */
internal class SharePosterGoodClickListener(
        private val activity: SharePosterActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                             view: View?,
                             position: Int) {
        val bean = activity.goodAdapter.data[position] as LinkGoods
        // Binding comes before selectItem, so the details update before the list highlights the
        // item.
        activity.bindGoodInfo(bean)
        activity.goodAdapter.selectItem(position)
    }
}

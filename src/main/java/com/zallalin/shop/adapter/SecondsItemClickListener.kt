package com.zallalin.shop.adapter

import android.view.View

internal class SecondsItemClickListener(private val adapter: SecondsRecyclerAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val goodsAdapter = adapter.clickListener
        // The position is captured when the listener is built and indexes dataBean as it is at
        // click time.
        goodsAdapter.onItemClick(adapter.dataBean[position], position)
    }
}

package com.zallalin.shop.adapter

import android.view.View

internal class SecondsItemClickListener(private val adapter: SecondsRecyclerAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val goodsAdapter = adapter.clickListener
        // The position is captured when the listener is built and indexes dataBeans as it is at
        // click time.
        goodsAdapter.onItemClick(adapter.dataBeans[position], position)
    }
}

/*
 * On click, passes the dataBean entry at the captured position, along with that position, to the
 * adapter's clickListener as an item action.
 */
package com.zallalin.shop.adapter

import android.view.View

internal class SecondsItemActionClickListener(private val adapter: SecondsRecyclerAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val goodsAdapter = adapter.clickListener
        goodsAdapter.onItemAction(adapter.dataBean[position], position)
    }


}

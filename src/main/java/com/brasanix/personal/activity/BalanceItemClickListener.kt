/*
 * Opens the balance detail route for a tapped row, passing the row's id as an order_id string
 * extra.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasanix.personal.entry.WalletBalanceData

internal class BalanceItemClickListener(private val activity: BalanceListActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapter position indexes activity.results directly, so results must keep the same
        // row order as the adapter.
        val orderId = (activity.results[position] as WalletBalanceData.ResultBean).id
        ARouter.getInstance().build("/my/wallet/balance/detail").withString("order_id", orderId.toString()).navigation()
    }
}

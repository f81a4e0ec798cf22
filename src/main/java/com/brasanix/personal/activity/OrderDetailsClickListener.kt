/*
 * Opens the shop order details route, passing the item's bizId through AppPrefs under order_id
 * instead of as a route extra.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.tools.prefs.AppPrefs
import kotlin.jvm.internal.Ref

internal class OrderDetailsClickListener(private val activity: BalanceDetailsActivity, private val itemRef: Ref.ObjectRef<WalletBalanceDetailData.ResultBean>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The pref is written before navigation starts; a null element stores null.
        AppPrefs.putString("order_id", itemRef.element?.bizId)
        ARouter.getInstance().build("/shop/order/details").navigation(activity)
    }
}

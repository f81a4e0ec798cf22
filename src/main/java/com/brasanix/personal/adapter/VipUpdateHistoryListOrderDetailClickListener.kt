/*
 * Saves the order id in AppPrefs under "order_id", read from the reference at click time. It then
 * opens the order details route with no extras.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.tools.prefs.AppPrefs
import kotlin.jvm.internal.Ref

class VipUpdateHistoryListOrderDetailClickListener (private val orderIdRef: Ref.ObjectRef<String?>) : View.OnClickListener {
    override fun onClick(it: View) {
        AppPrefs.putString("order_id", orderIdRef.element)
        ARouter.getInstance().build("/shop/order/details").navigation()
    }
}

/*
 * Drives a CreateOrderActivity during a CountDownHelper countdown: each tick reloads the order
 * result through its presenter with the stored params, and finishing dismisses its wait dialog.
 */
package com.zallalin.shop.activity

import com.brasanix.tools.util.CountDownHelper
import com.brasanix.tools.log.Logger
import java.util.HashMap

/**
 * @Description: 倒计时回调：计时中查询订单结果，结束时关闭等待弹窗
 */
class CountDownCallback internal constructor(private val activity: CreateOrderActivity , private val params: HashMap<*, *>) : CountDownHelper.CountDownListener {
    /**
     * Does nothing if the activity has no wait dialog set.
     */
    override fun onFinished() {
        Logger.log("")
        activity.waitDialog?.let {
            it.dismiss()
        }
    }

    override fun onTick2(millisUntilFinished: Long) {
        Logger.log("")
        Logger.log(millisUntilFinished)
        activity.presenter?.let {
            it.loadOrderResult(params as Map<String, Any>)
        }
    }
}

/*
 * On any click, gets the PayManager instance for the cash-out activity, binds that activity to it
 * and asks it to request auth info.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.pay.flow.PayManager

/**
 * 支付点击事件
 */
class CashOutPayClickListener(private val activity: CashOutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PayManager.getInstance(activity).bindActivity(activity).requestAuthInfo()
    }
}

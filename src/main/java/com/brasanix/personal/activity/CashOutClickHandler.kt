/*
 * Checks a tap on the withdraw button before handing off to the activity. The tap is ignored while
 * a withdrawal is running. It is stopped with a toast when no account is bound, ignored when the
 * amount field is empty, and stopped with a toast when the amount is above availableAmount. Only
 * then does it call submitWithdraw.
 */
package com.brasanix.personal.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.brasanix.personal.R
import com.brasanix.tools.SafeClickListener
import com.zallalin.mitao.network.net.http.ToastUtils
/**
 * 提现按钮点击事件
 */
class CashOutClickHandler(private val activity: CashOutActivity) : SafeClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        when (id) {
            R.id.tv_sure -> {
                if (activity.withdrawing) return
                //判断是否设置第三方账号
                if (TextUtils.isEmpty(activity.aliAccount)) {
                    ToastUtils.show("请绑定支付宝账号")
                    return
                }
                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_money).text.toString()))
                    return
                // The typed text is compared as a Double, so with availableAmount 100.0 an input
                // of 100 passes and 100.01 shows the insufficient-balance toast.
                if (activity.findViewById<EditText>(R.id.et_money).text.toString().toDouble() > activity.availableAmount) {
                    ToastUtils.show("可提现余额不足，请重新输入")
                    return
                }
                activity.submitWithdraw()
            }
        }
    }
}

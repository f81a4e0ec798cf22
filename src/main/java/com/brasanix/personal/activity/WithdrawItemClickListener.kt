/*
 * Opens the withdraw detail route for a tapped record, passing the list element as a Serializable
 * "order" extra. Clicks that the throttle rejects are dropped.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasanix.tools.util.ClickThrottle
import java.io.Serializable

internal class WithdrawItemClickListener(private val activity: WithdrawListActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (!ClickThrottle.isClickAllowed()) {
            return
        }
        // The element at this position must implement Serializable, or the cast throws.
        ARouter.getInstance().build("/my/withdraw/detail")
            .withSerializable("order", activity.resultList[position] as Serializable)
            .navigation()
    }
}

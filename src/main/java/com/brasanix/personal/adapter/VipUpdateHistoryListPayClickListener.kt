package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.entry.VipUpdateHistoryData
import kotlin.jvm.internal.Ref

/**
 * Opens the VIP pay route for an upgrade record. First it copies the record's upgrade level name
 * and id into the adapter's list bean, then it sends that bean with the level and order id as
 * extras.
 */
class VipUpdateHistoryListPayClickListener(
    private val adapter: VipUpdateHistroyListAdapter,
    private val resultRef: Ref.ObjectRef<VipUpdateHistoryData.ResultBean?>,
    private val orderIdRef: Ref.ObjectRef<String?>
) : View.OnClickListener {
    override fun onClick(it: View) {
        // These writes must come before withParcelable so the bean that is sent carries the
        // upgrade level. If getListBean() returns null they are skipped and null is sent.
        adapter.getListBean()?.vipLevelName = resultRef.element!!.upgradeVipLevelName
        adapter.getListBean()?.vipLevelSort = resultRef.element!!.upgradeVipLevelId
        // upgradeVipLevelId is asserted non-null, so a missing record or id throws. An id of 3
        // goes as the string "3".
        ARouter.getInstance()
            .build("/my/vip/pay/")
            .withParcelable("updateVipData", adapter.getListBean())
            .withString(
                "vip_level",
                resultRef.element?.upgradeVipLevelId!!.toString()
            )
            .withString("orderId",  orderIdRef.element)
            .navigation()
    }
}

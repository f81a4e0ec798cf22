/*
 * Toggles a coupon's selection when its row is tapped, refreshes that row, and asks the presenter
 * to rebuild the order from the updated data. It then records the tap with the tracker.
 */
package com.zallalin.shop.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.zallalin.mitao.network.net.http.ToastUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.CreateOrderData

/**
 * 可用优惠券列表的点击监听器
 */
class SelectCouponItemClickListener constructor(private val activity: SelectCouponActivity) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val o = adapter.getItem(position)
        // Rows of any other type are ignored.
        if (o is CreateOrderData.ResultBean.CouponInfoBean.DatasBean.ListBean) {
            // Status "0" marks an unusable coupon: a toast is shown and the selection is left
            // unchanged.
            if ("0" == o.getStatus()) {
                ToastUtils.show("当前优惠券不可用")
                return
            }
            // The flag flips between "1" and "0", and any value other than "1", including null,
            // becomes "1".
            o.setSelect(if ("1" == o.getSelect()) "0" else "1")
            adapter.notifyItemChanged(position)
            val result = activity.orderData?.getResult()
            // createOrder runs only when the activity holds order data that has a result.
            if (result != null) {
                val createOrderPresenter = activity.presenter
                createOrderPresenter?.createOrder(result)
            }
            Tracker.trackClick(activity.getString(R.string.AvailableCouponPage_select_coupon))
        }
    }
}

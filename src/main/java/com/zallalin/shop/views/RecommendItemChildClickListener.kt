/*
 * Opens a product page when a child view in a recommended-goods row is tapped, choosing the in-app
 * route or an external product screen by the row's user type.
 */
package com.zallalin.shop.views

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.shop.bean.LiveSellData

internal class RecommendItemChildClickListener(private val dialog: RecommendListDiaLog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        // The row comes from the adapter, and the cast fails if the item is not a
        // LiveSellData.ResultBean.
        val data = adapter.getItem(position) as LiveSellData.ResultBean
        // A userType of 2 goes to the in-app details route with numIid as proId; any other value
        // takes the external path.
        if (data.getUserType() == 2) {
            ARouter.getInstance().build("/mall/shop/product/details").withString("proId", data.getNumIid()).navigation(dialog.contextOf())
        } else {
            // Null strings become "" before the call. The coupon click URL is preferred, and the
            // plain click URL is used only when the coupon URL is empty: couponClickUrl "" with
            // clickUrl "u" passes "u".
            ViewUtils.startTmProduct(dialog.contextOf(), data.getNumIid() ?: "", data.getCouponAmount()
                    ?: "", data.getCouponStartTime() ?: "", data.getCouponEndTime() ?: "", if (data.getCouponClickUrl().isEmpty()) data.getClickUrl() ?: "" else data.getCouponClickUrl(), data.getTkRate(), data.getRelationId())
        }
    }
}

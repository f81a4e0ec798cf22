package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.LogisticsData;

/**
 * Fills the express route first (the header shows its latest step), then the order's express and
 * address.
 */
class LogisticsCallback extends CallbackBase<LogisticsData> {
    final ExpressDetailsActivity activity;

    LogisticsCallback(ExpressDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LogisticsData result) {
        activity.shippingInfos.clear();
        if (result.getResult().getShippingInfo() != null) {
            activity.shippingInfos.addAll(result.getResult().getShippingInfo());
        }
        activity.expressAdapter.notifyDataSetChanged();
        ExpressDetailsActivity.callShowOrderInfo(activity, result.getResult().getOrderInfo());
    }
}

/*
 * After the order check succeeds, picks a confirmation dialog from the activity's orderStatus.
 * Status 10 asks to cancel, and status 20 asks for a refund; both confirm through
 * CancelConfirmListener, which calls cancelOrder. Statuses 30, 21 and 22 ask for a refund and open
 * the refund screen through RefundClickListener. Any other status shows nothing, and the response
 * body is not read.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.CheckOrderData;
import com.brasanix.zimeihui.helper.CommonUtils;

class CheckOrderCallback extends CallbackBase<CheckOrderData> {
    final OrderDetailsActivity activity;

    CheckOrderCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckOrderData result) {
        if (this.activity.orderStatus == 10 || this.activity.orderStatus == 20) {

            String msg = "";
            if (this.activity.orderStatus == 10) {
                msg = "确认取消该订单吗?";

            } else {
                msg = "确认申请退款吗?退款后商品将不再发货";
            }
            CommonUtils.showConfirmDialog(this.activity, msg, new CancelConfirmListener(this));
        }

        if (this.activity.orderStatus == 30
                || this.activity.orderStatus == 21
                || this.activity.orderStatus == 22) {
            CommonUtils.showConfirmDialog(this.activity, "确认申请退款吗?", new RefundClickListener(this));
        }
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }
}

/*
 * Receives the refund detail reply for RefundDetailsActivity and writes straight into that
 * activity's fields. On non-null data it shows the scroll view, passes the result to
 * showRefundData, and replaces the goods list before notifying the adapter. A null reply or an
 * error hides the scroll view.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.RefundData;

class RefundDetailsCallback extends CallbackBase<RefundData> {
   final RefundDetailsActivity activity;
   RefundDetailsCallback(RefundDetailsActivity refundDetailsActivity){
        this.activity = refundDetailsActivity;
   }
    @Override
    public void onSuccess(RefundData refundData) {
        // Only the top-level object is checked for null; getResult and getGoodsDetail are used as
        // they are.
        if (refundData != null) {
            activity.scrollView.setVisibility(View.VISIBLE);
            Logger.info("result  ==" + refundData.getResult().toString());
            activity.showRefundData(refundData.getResult());
            // Clears and refills the same list instance that productAdapter holds, so the adapter
            // sees the new rows after notifyDataSetChanged.
            activity.goodsDetails.clear();
            activity.goodsDetails.addAll(refundData.getResult().getGoodsDetail());
            activity.productAdapter.notifyDataSetChanged();
        } else {
            activity.scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        activity.scrollView.setVisibility(View.GONE);
    }
}

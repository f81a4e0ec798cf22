/*
 * Loads the goods the refund is for into the form's list. The list is cleared, refilled from the
 * answer when it has goods, and the adapter is refreshed. A null result therefore leaves an empty
 * list.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.RefundGoodsData;

import java.util.List;

/** The order's goods the refund is for. */
class RefundInfoCallback extends CallbackBase<RefundGoodsData> {
    final ApplyRefundActivity activity;

    RefundInfoCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundGoodsData result) {
        activity.refundGoodsList.clear();
        List<RefundGoodsData.result> goods = result.getResult();
        if (goods != null) {
            activity.refundGoodsList.addAll(goods);
        }
        activity.goodsAdapter.notifyDataSetChanged();
    }
}

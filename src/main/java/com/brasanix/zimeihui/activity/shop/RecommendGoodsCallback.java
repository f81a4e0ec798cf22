/*
 * Replaces PayCompletedActivity's recommended goods with the response and refreshes the adapter. A
 * null or empty result leaves the current list as it was.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.ShopGoodsData;

class RecommendGoodsCallback extends CallbackBase<ShopGoodsData> {
    final PayCompletedActivity activity;

    RecommendGoodsCallback(PayCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopGoodsData shopGoodsData) {
        if (shopGoodsData.getResult() != null && shopGoodsData.getResult().size() > 0) {
            activity.recommendGoods.clear();
            activity.recommendGoods.addAll(shopGoodsData.getResult());
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // Error handling only delegates to CallbackBase; the recommended list is left as it was.
        super.handleError(throwable);
    }
}

/*
 * Fills the cart page's recommended goods. A non-empty answer replaces hotGoodsList, shows the
 * footer and refreshes both the cart list and the recommendation list. An empty answer hides the
 * footer. Errors get only the base handling.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.ShopGoodsData;

class CartRecommendGoodsCallback extends CallbackBase<ShopGoodsData> {
    final ShoppingCartActivity activity;

    CartRecommendGoodsCallback(ShoppingCartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopGoodsData result) {
        // The footer shows only when recommendations arrive. A null or empty result hides it and
        // leaves hotGoodsList as it was.
        if (result.getResult() != null && result.getResult().size() > 0) {
            this.activity.footerView.setVisibility(View.VISIBLE);
            // Clearing before addAll makes a reload replace the earlier recommendations instead of
            // appending to them.
            this.activity.hotGoodsList.clear();
            this.activity.hotGoodsList.addAll(result.getResult());
            this.activity.cartAdapter.notifyDataSetChanged();
            this.activity.hotGoodsAdapter.notifyDataSetChanged();
        } else {
            this.activity.footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the base handling runs, so on error the footer keeps whatever visibility it had.
     */
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }
}

/*
 * Fills the shopping cart screen from a cart-list response. It replaces the valid and invalid item
 * lists held by the activity, switches the empty-state and invalid-section views, refreshes both
 * adapters, and updates the total-price and checkout labels. It then sets the delete-guide state.
 * Recommended goods are loaded only while the activity's hot-goods list is still empty. On error,
 * the empty state follows whatever items were already loaded.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.brasanix.zimeihui.helper.CommonUtils;

class CartListCallback extends CallbackBase<CartListData> {
    final ShoppingCartActivity activity;

    CartListCallback(ShoppingCartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CartListData result) {

        // Both lists are cleared first so that a reload replaces their contents rather than
        // appending to them; the adapters read these same lists.
        this.activity.cartList.clear();
        this.activity.invalidGoodsList.clear();

        if (result.getResult().getCartResult() != null && result.getResult().getCartResult().size() > 0) {
            this.activity.emptyImage.setVisibility(View.GONE);
            this.activity.emptyText.setVisibility(View.GONE);
            this.activity.cartList.addAll(result.getResult().getCartResult());
        } else {
            this.activity.emptyImage.setVisibility(View.VISIBLE);
            this.activity.emptyText.setVisibility(View.VISIBLE);
        }

        if (result.getResult().getCartOutResult() != null
                && result.getResult().getCartOutResult().size() > 0) {
            this.activity.invalidGoodsList.addAll(result.getResult().getCartOutResult());
        }

        // The invalid section stays hidden when getCartOutResult is null or empty, because nothing
        // was added to invalidGoodsList above.
        if (this.activity.invalidGoodsList.size() <= 0) {
            this.activity.invalidLayout.setVisibility(View.GONE);
        } else {
            this.activity.invalidLayout.setVisibility(View.VISIBLE);
            this.activity.invalidAdapter.notifyDataSetChanged();
        }

        this.activity.cartAdapter.notifyDataSetChanged();
        this.activity.tvTotalPrice.setText("¥" + CommonUtils.formatPrice(result.getResult().getPrice()));
        // The label shows 结算 followed by the response's check count in parentheses; for example, a
        // count of 2 gives 结算(2).
        this.activity.checkoutButton.setText("结算(" + result.getResult().getCheckNum() +
                ")");

        this.activity.updateSelectAll();

        // When the is_guide_delete mark is set, a timer of 7000 ms that ticks every 1000 ms is
        // created and started once, and the adapter shows the delete guide. Otherwise the guide is
        // hidden.
        boolean isGuideDelete = AppPrefs.isMarked("is_guide_delete");
        if (isGuideDelete) {
            // start the delete-guide countdown only once
            if (this.activity.deleteGuideTimer == null) {
                this.activity.deleteGuideTimer = this.activity.new DeleteGuideTimer(7000L, 1000L);
                this.activity.deleteGuideTimer.start();
            }
            this.activity.cartAdapter.setShowDeleteGuide(true);
        } else {
            this.activity.cartAdapter.setShowDeleteGuide(false);
        }
        this.activity.cartAdapter.notifyDataSetChanged();

        // Recommended goods are fetched only while the hot list is empty, so later cart reloads do
        // not fetch them again.
        if (this.activity.hotGoodsList.size() == 0) {
            this.activity.loadRecommendGoods();
        }
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // A failed reload leaves the earlier items in place, so the empty state is shown only if
        // no items were loaded before.
        if (this.activity.cartList.size() == 0) {
            this.activity.emptyImage.setVisibility(View.VISIBLE);
            this.activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyImage.setVisibility(View.GONE);
            this.activity.emptyText.setVisibility(View.GONE);
        }
    }
}

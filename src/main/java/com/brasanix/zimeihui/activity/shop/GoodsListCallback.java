package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.ShopGoodsData;

/**
 * Handles one page of goods for QueryGoodsByTypeActivity. Page 1 replaces the list and later pages
 * append to it, and load-more is enabled only when the page returned items. The empty views follow
 * the final list size.
 */
class GoodsListCallback extends CallbackBase<ShopGoodsData> {
    final QueryGoodsByTypeActivity activity;
    GoodsListCallback (QueryGoodsByTypeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ShopGoodsData shopGoodsData) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        if (shopGoodsData.getResult() != null && shopGoodsData.getResult().size() > 0) {
            if (activity.page == 1) {
                activity.goodsList.clear();
                activity.goodsList.addAll(shopGoodsData.getResult());
                activity.goodsAdapter.notifyDataSetChanged();
            } else {
                // Scrolls to the old size, which is the index of the first item about to be
                // appended.
                activity.recyclerView.smoothScrollToPosition(activity.goodsList.size());
                activity.goodsList.addAll(shopGoodsData.getResult());
                activity.goodsAdapter.notifyDataSetChanged();
            }
            activity.refreshLayout.setEnableLoadMore(true);
        } else {
            // An empty page stops the indicator for whichever action ran and turns load-more off.
            if (activity.page == 1) {
                activity.refreshLayout.finishRefresh();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
            activity.refreshLayout.setEnableLoadMore(false);
        }

        // The empty views depend on the whole list, so an empty later page still keeps earlier
        // items on screen.
        if (activity.goodsList.isEmpty()) {
            activity.emptyImage.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            activity.emptyImage.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        // After an error, load-more is turned off and both indicators stop.
        activity.refreshLayout.setEnableLoadMore(false);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }
}

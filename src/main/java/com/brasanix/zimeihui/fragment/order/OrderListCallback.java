/*
 * Applies one page of order-list results to an AllOrderFragment. It first ends any refresh or
 * load-more animation and hides the empty view. A non-empty page replaces the list on page 1 and
 * is appended on later pages. An empty or null first page clears the list and shows the empty
 * view, while an empty later page turns load-more off. Errors also stop both animations and
 * disable load-more.
 */
package com.brasanix.zimeihui.fragment.order;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.order.FxOrderListData;

class OrderListCallback extends CallbackBase<FxOrderListData> {

    final AllOrderFragment fragment;

    OrderListCallback(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FxOrderListData res) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.emptyImage.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.GONE);

        if (res != null && res.getResult() != null && res.getResult().size() > 0) {

            if (fragment.page == 1) {
                fragment.orders.clear();
                fragment.orders.addAll(res.getResult());
            } else {
                fragment.orders.addAll(res.getResult());
            }

            // Load-more is only switched on here, never off, when a page holds ten or more rows;
            // for example, 12 rows enables it and 7 rows leaves it as it was.
            if (res.getResult().size() >= 10)
                fragment.refreshLayout.setEnableLoadMore(true);

            fragment.adapter.notifyDataSetChanged();
        } else {
            if (fragment.page == 1) {
                fragment.orders.clear();
                fragment.adapter.notifyDataSetChanged();

                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                fragment.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.refreshLayout.setEnableLoadMore(false);
    }
}

package com.brasanix.zimeihui.fragment.order;

import android.view.View;

import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.api.CallbackBase;

class PaidOrderListCallback extends CallbackBase<FxOrderListData> {
    final PaidFinishFragment fragment;

    PaidOrderListCallback(PaidFinishFragment paidFinishFragment) {
        this.fragment = paidFinishFragment;
    }

    @Override
    public void onSuccess(FxOrderListData fxOrderListData) {
        // finishRefresh() and finishLoadMore() run on every response, before the result is checked.
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.refreshLayout.finishLoadMore();
        // A null body, null list or empty list counts as empty. Page 1 clears the rows and shows
        // the empty views; later pages call setEnableLoadMore(false).
        if (fxOrderListData == null || fxOrderListData.getResult() == null || fxOrderListData.getResult().size() <= 0) {
            if (this.fragment.page == 1) {
                this.fragment.orders.clear();
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.emptyImage.setVisibility(View.VISIBLE);
                this.fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.fragment.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            this.fragment.emptyImage.setVisibility(View.GONE);
            this.fragment.emptyText.setVisibility(View.GONE);
            if (this.fragment.page == 1) {
                this.fragment.orders.clear();
                this.fragment.orders.addAll(fxOrderListData.getResult());
            } else {
                this.fragment.orders.addAll(fxOrderListData.getResult());
            }
            // The page size is 10. Fewer rows call setEnableLoadMore(false) and a full page calls setEnableLoadMore(true); for
            // example, 7 rows give setEnableLoadMore(false).
            if (fxOrderListData.getResult().size() < 10) {
                this.fragment.refreshLayout.setEnableLoadMore(false);
            } else {
                this.fragment.refreshLayout.setEnableLoadMore(true);
            }
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleError(Throwable th) {
        super.handleError(th);
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.refreshLayout.finishLoadMore();
        this.fragment.refreshLayout.setEnableLoadMore(false);
    }
}

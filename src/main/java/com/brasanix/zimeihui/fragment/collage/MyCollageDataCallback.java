/*
 * Applies the reply to one page request made by MyCollageItemFragment: merges the page into the
 * fragment's items list, stops the matching pull-to-refresh or load-more animation, turns
 * load-more on or off and toggles the empty-state image and text. It writes straight into the
 * fragment's package-private fields, so the fragment's views and adapter must exist before any
 * reply arrives. The fragment's pageNo, set just before the request, decides whether the page
 * replaces or extends the list.
 */
package com.brasanix.zimeihui.fragment.collage;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.MyCollageData;

class MyCollageDataCallback extends CallbackBase<MyCollageData> {

    MyCollageDataCallback(MyCollageItemFragment fragment) {
        this.fragment = fragment;
    }

    final MyCollageItemFragment fragment;

    @Override
    public void onSuccess(MyCollageData myCollageData) {
        // Only a non-null, non-empty page adds items. An empty or null page 1 clears the list; a
        // later empty or null page leaves the current list as it is.
        if (myCollageData.getResult().getOrderList().getData() != null && myCollageData.getResult().getOrderList().getData().size() > 0) {
            if (fragment.pageNo == 1) {
                fragment.items.clear();
                fragment.refreshLayout.finishRefresh();
                fragment.items.addAll(myCollageData.getResult().getOrderList().getData());
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.finishLoadMore();
                fragment.items.addAll(myCollageData.getResult().getOrderList().getData());
                fragment.adapter.notifyDataSetChanged();
            }
            // Load-more stays on after any non-empty page, even a short one; only an empty page
            // turns it off.
            fragment.refreshLayout.setEnableLoadMore(true);
        } else {
            if (fragment.pageNo == 1) {
                fragment.items.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.finishRefresh();
            } else {
                fragment.refreshLayout.finishLoadMore();
            }
            fragment.refreshLayout.setEnableLoadMore(false);
        }

        //empty view handle
        if (fragment.items.isEmpty()){
            // Judged on the whole list, not this page: if page 3 comes back empty, the items from
            // pages 1 and 2 keep the empty view hidden.
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else {
            fragment.emptyImage.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleError(Throwable ex) {
        super.handleError(ex);
        // The error does not tell a refresh from a load-more, so both animations are stopped;
        // load-more stays off until a later non-empty page turns it back on.
        fragment.refreshLayout.setEnableLoadMore(false);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        //empty view handle
        if (fragment.items.isEmpty()){
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else {
            fragment.emptyImage.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.GONE);
        }
    }
}

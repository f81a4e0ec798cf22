/*
 * Loads one page into the shared produceList, updates the adapter and the refresh state, and
 * toggles the empty view. Errors keep the items already shown.
 */
package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageListData;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

/**
 * One page of the group list: page 1 replaces the list, later pages append; a full page of 10
 * means another page may follow.
 */
class GroupListCallback extends CallbackBase<CollageListData> {
    final CollageListActivity activity;
    final int page;

    GroupListCallback(CollageListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(CollageListData data) {
        List<ProduceBean> list = data.getResult();
        // Only page 1 clears, so a pull-to-refresh does not duplicate items, and later pages
        // append.
        if (page == 1) {
            activity.produceList.clear();
        }
        if (list != null) {
            activity.produceList.addAll(list);
        }
        // pageNo moves only on success; after an error the next load asks for the same page again.
        activity.pageNo = page;
        activity.adapter.notifyDataSetChanged();
        // 10 items give true, more may follow; 7 items or a null list give false.
        activity.finishRefresh(list != null && list.size() >= 10);
        showEmpty();
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.finishRefresh(false);
        showEmpty();
    }

    /**
     * Runs after both success and error, so an empty result or a failed first load shows the empty
     * picture and text.
     */
    private void showEmpty() {
        int visibility = activity.produceList.isEmpty() ? View.VISIBLE : View.GONE;
        activity.emptyImage.setVisibility(visibility);
        activity.emptyText.setVisibility(visibility);
    }
}

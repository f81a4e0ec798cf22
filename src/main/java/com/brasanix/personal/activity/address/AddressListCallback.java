/*
 * Receives the address-list load result and switches the activity's views: success hides the empty
 * image and text, shows the RecyclerView and hands the result to showAddresses, while failure runs
 * the base handling and shows the empty state instead.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.AddressListData;

/**
 * 加载列表回调
 */
class AddressListCallback extends ApiCallback<AddressListData> {
    final AddressListActivity activity;
    AddressListCallback(AddressListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(AddressListData data) {
        activity.emptyImage.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.showAddresses(data.getResult());
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        activity.emptyImage.setVisibility(View.VISIBLE);
        activity.emptyText.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}

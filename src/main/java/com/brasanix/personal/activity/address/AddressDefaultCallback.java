/*
 * Handles a successful request result for the address at the position captured at construction,
 * reading that entry from the activity's shared addresses list, which must still hold it when the
 * response arrives, and then cancelling the activity's dialog.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.google.gson.JsonObject;
import com.brasanix.personal.api.ApiCallback;

/**
 * 删除地址回调：被删地址的 defaultAddress 为 0 时重新加载列表，否则只从列表中移除
 */
class AddressDefaultCallback extends ApiCallback<JsonObject> {
    final AddressListActivity activity;
    final int position;
    AddressDefaultCallback(AddressListActivity activity,int position){
        this.activity=activity;
        this.position=position;
    }
    @Override
    public void onSuccess(JsonObject result) {

        String s = activity.addresses.get(position).getId() + "";
        // A defaultAddress of 0 reloads the whole list; otherwise only this entry is removed
        // locally, and if the list becomes empty the empty image replaces the RecyclerView.
        if (activity.addresses.get(position).getDefaultAddress() == 0) {

            activity.loadAddresses();
        } else {
            activity.addresses.remove(position);
            activity.adapter.notifyDataSetChanged();
            if (activity.addresses.size() == 0) {
                activity.emptyImage.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        }

        activity.dialog.cancel();
    }
}

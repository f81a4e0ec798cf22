/*
 * Handles the reply to an address save for WinningMessageConfirmActivity: it stores the returned
 * id and swaps the edit form for the read-only address card, filling the card from the activity's
 * own fields rather than from the reply.
 */
package com.brasanix.personal.activity;

import android.view.View;

import com.brasanix.personal.api.ApiCallback;
import com.zallalin.shop.bean.AddAddressData;

class AddAddressCallback extends ApiCallback<AddAddressData>{
    final WinningMessageConfirmActivity activity;
    AddAddressCallback(WinningMessageConfirmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(AddAddressData data) {
        activity.addressId=data.getResult();
        activity.editAddressView.setVisibility(View.GONE);
        activity.addressView.setVisibility(View.VISIBLE);
        activity.showNameText.setText(activity.userName);
        activity.showPhoneText.setText(activity.userPhone);
        // The shown address is the region text followed directly by detailAddress, with no
        // separator.
        activity.showAddressText.setText(activity.regionText.getText().toString()+activity.detailAddress);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}

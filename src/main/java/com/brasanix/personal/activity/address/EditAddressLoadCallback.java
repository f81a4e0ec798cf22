/*
 * Receives one loaded address for the edit screen and passes its result to fillAddress; a null
 * result is skipped, so the form keeps whatever it showed before.
 */
package com.brasanix.personal.activity.address;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.AddressData;

/**
 * 修改地址所需，加载地址回调
 */
class EditAddressLoadCallback extends ApiCallback<AddressData> {
    final EditAddressActivity activity;
    EditAddressLoadCallback(EditAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(AddressData addressData) {
        if (addressData.getResult() != null) {
            activity.fillAddress(addressData.getResult());
        }
    }
}

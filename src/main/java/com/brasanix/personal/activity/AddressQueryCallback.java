/*
 * Applies a saved-address lookup to WinningMessageConfirmActivity. A non-null result fills the
 * read-only address card. A null result shows an empty edit form and clears addressId, so a new
 * address has to be entered.
 */
package com.brasanix.personal.activity;

import android.text.TextUtils;
import android.view.View;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.AddressData;
import com.brasanix.personal.entry.AddressListData;

class AddressQueryCallback extends ApiCallback<AddressData>{
    final WinningMessageConfirmActivity activity;
    AddressQueryCallback(WinningMessageConfirmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(AddressData data) {
        if(data.getResult()!=null){
            // An address id that is already set wins, for example one stored by AddAddressCallback
            // after a save. The lookup result is then ignored so it cannot overwrite that id.
            if(!TextUtils.isEmpty(activity.addressId)){
                return;
            }
            activity.editAddressView.setVisibility(View.GONE);
            activity.addressView.setVisibility(View.VISIBLE);
            AddressListData.result result=data.getResult();
            // The numeric id is kept as a string, e.g. id 42 becomes "42".
            activity.addressId=""+result.getId();
            activity.showNameText.setText(result.getName());
            activity.showPhoneText.setText(result.getPhone());
            activity.showAddressText.setText(result.getProvince()+
                    result.getCity()+result.getDistrict()+result.getAddress());
        }else {
            activity.editAddressView.setVisibility(View.VISIBLE);
            activity.regionText.setText("");
            activity.addressEdit.setText("");
            activity.phoneEdit.setText("");
            activity.nameEdit.setText("");
            activity.province="";
            activity.addressView.setVisibility(View.GONE);
            activity.addressId="";
        }

    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
    }
}

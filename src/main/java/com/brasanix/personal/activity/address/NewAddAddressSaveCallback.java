/*
 * Handles the add-address response: success shows the add_successful toast, sets RESULT_OK and
 * finishes the activity, while onError runs the base handling and clears submitting so saving
 * works again.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;

import com.brasanix.personal.R;
import com.brasanix.personal.api.ApiCallback;
import com.zallalin.shop.bean.AddAddressData;

class NewAddAddressSaveCallback extends ApiCallback<AddAddressData> {
    final NewAddAddressActivity activity;
    @Override
    public void onSuccess(AddAddressData addAddressData) {

        com.zallalin.mitao.network.net.http.ToastUtils.show(activity.getString(R.string.add_successful));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    NewAddAddressSaveCallback(NewAddAddressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.submitting = false;
    }
}

/*
 * Save-button listener for the add screen that sets submitting before calling submitAddress, so
 * further taps are ignored until validation fails or NewAddAddressSaveCallback.onError clears the
 * flag; each accepted tap logs an AddAddressPage_save click.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

class NewAddAddressSaveListener implements View.OnClickListener {
    final NewAddAddressActivity activity;
    @Override
    public void onClick(View v) {
        if (!activity.submitting) {//防止重复点击保存
            activity.submitting = true;
            activity.submitAddress();
            Tracker.trackClick(activity.getString(R.string.AddAddressPage_save));
        }
    }

    NewAddAddressSaveListener(NewAddAddressActivity activity){
        this.activity = activity;
    }
}

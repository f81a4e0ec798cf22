/*
 * Save-button listener for the edit screen that calls saveAddress and logs an EditAddressPage_save
 * click only while defaultFlag is false; EditAddressSaveCallback sets the flag on success and
 * clears it on failure.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 保存按钮点击监听器
 */
class EditAddressSaveListener implements View.OnClickListener {
    final EditAddressActivity activity;
   EditAddressSaveListener(EditAddressActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        if (!activity.defaultFlag) {//已保存成功则不再请求
            activity.saveAddress();
            Tracker.trackClick(activity.getString(R.string.EditAddressPage_save));
        }
    }
}

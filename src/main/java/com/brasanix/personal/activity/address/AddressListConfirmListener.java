/*
 * Click listener that hides the soft keyboard, sets RESULT_OK so the calling screen receives an OK
 * result, and finishes the list activity.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;
import android.view.View;

/**
 * 关闭地址列表页并返回结果的点击监听器
 */
class AddressListConfirmListener implements View.OnClickListener {
    final AddressListActivity activity;
    AddressListConfirmListener(AddressListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.hideSoftKeyboard();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

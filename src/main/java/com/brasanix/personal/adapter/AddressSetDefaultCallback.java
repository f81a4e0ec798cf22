/*
 * Runs after the set-default request that AddressShopListAdapter.requestSetDefault sends, and
 * writes the result straight into that adapter's package-private dataList and context.
 */
package com.brasanix.personal.adapter;

import android.app.Activity;

import com.brasanix.personal.R;
import com.brasanix.personal.api.ApiCallback;
import com.zallalin.shop.bean.ReturnData;
import com.brasanix.tools.util.ToastUtils;

/**
 * On success, moves the default flag to the requested row. 0 marks the new default, and every other
 * row is set to 1.
 */
class AddressSetDefaultCallback extends ApiCallback<ReturnData> {
    final int position;
    final boolean finishOnSuccess;
    final AddressShopListAdapter adapter;

    AddressSetDefaultCallback(AddressShopListAdapter adapter, int position, boolean finishOnSuccess) {
        this.adapter = adapter;
        this.position = position;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onSuccess(ReturnData result) {
        // The flags are reset on every row first and the chosen row is set after, so exactly one
        // default remains even if several rows were flagged before.
        for (int i = 0; i < this.adapter.dataList.size(); i++) {
            (this.adapter.dataList.get(i)).setDefaultAddress(1);
        }
        (this.adapter.dataList.get(position)).setDefaultAddress(0);
        // Finishing only happens when it was asked for and the context is an Activity; otherwise
        // the toast and the redraw show the moved flag in place.
        if (finishOnSuccess && adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        } else {
            ToastUtils.showToast(adapter.context.getString(R.string.set_the_default_address_successfully));
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Confirms receipt for the order at a stored row position of an AllOrderFragment when the
 * confirmation dialog is accepted, then records an analytics click.
 */
package com.brasanix.zimeihui.fragment.order;

import com.android.live.R;
import com.fensato.www.listener.OnConfirmListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ConfirmReceiptListener implements OnConfirmListener {

    final AllOrderFragment fragment;

    final int position;

    ConfirmReceiptListener(AllOrderFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position is resolved against the fragment's current orders list at confirm time, so
        // that index must still exist.
        fragment.confirmReceipt(fragment.orders.get(position).getOrderId());
        Tracker.trackClick(fragment.getString(R.string.MyOrderPage_confirm_receipt));
    }
}

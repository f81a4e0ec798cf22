/*
 * On confirm, passes the order id at the stored position to DiliverFragment.confirmReceipt.
 */
package com.brasanix.zimeihui.fragment.order;

import com.fensato.www.listener.OnConfirmListener;

class DiliverCancelOrderListener implements OnConfirmListener {
    final DiliverFragment fragment;
    final int position;

    DiliverCancelOrderListener(DiliverFragment diliverFragment, int i) {
        this.fragment = diliverFragment;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        DiliverFragment diliverFragment = this.fragment;
        // position is fixed when the listener is built, so orders must still hold that index on
        // confirm.
        diliverFragment.confirmReceipt(diliverFragment.orders.get(this.position).getOrderId());
    }
}

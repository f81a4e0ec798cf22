/*
 * On confirm, passes the order id at the stored position to PaidFragment.confirmReceipt.
 */
package com.brasanix.zimeihui.fragment.order;

import com.fensato.www.listener.OnConfirmListener;

class PaidCancelOrderListener implements OnConfirmListener {
    final PaidFragment fragment;
    final int position;

    PaidCancelOrderListener(PaidFragment paidFragment, int i) {
        this.fragment = paidFragment;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        PaidFragment paidFragment = this.fragment;
        // The index is captured when the listener is built, so orders must still contain it on
        // confirm.
        paidFragment.confirmReceipt(paidFragment.orders.get(this.position).getOrderId());
    }
}

/*
 * Forwards a click on one goods row to the order adapter's item listener, passing the order
 * position fixed when the row was bound, and does nothing while no listener is set.
 */
package com.brasanix.zimeihui.adapter.center;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    OrderItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(v, position);
    }
}

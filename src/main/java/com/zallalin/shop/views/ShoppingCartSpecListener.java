/*
 * Click handler for one in-stock spec chip, holding the chip's index. It records the click, loads
 * that spec's stored select count into the quantity text, then routes the click through the
 * window's onItemClick, which updates the selection styling and details.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ShoppingCartSpecListener implements View.OnClickListener {
    final ShoppingCartPopWindow owner;
    final int position;

    ShoppingCartSpecListener(ShoppingCartPopWindow owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        // Set before onItemClick, so the quantity that is shown and later changed belongs to this
        // spec.
        this.owner.selectedIndex = this.position;
        this.owner.numText.setText("" + this.owner.data.getResult().get(this.owner.selectedIndex).getSelectNum());
        this.owner.itemClickListener.onItemClick(v, this.position);
    }
}

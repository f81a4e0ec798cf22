/*
 * Closes the pay tips dialog when the view this listener is attached to is clicked.
 */
package com.zallalin.shop.views;

import android.view.View;

class PayTipsClickListener implements View.OnClickListener {
    final PayTipsDialog owner;

    PayTipsClickListener(PayTipsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}

/*
 * Closes the pay check dialog when the view this listener is attached to is clicked.
 */
package com.zallalin.shop.views;

import android.view.View;

class PayCheckClickListener implements View.OnClickListener {
    final PayCheckDialog owner;

    PayCheckClickListener(PayCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}

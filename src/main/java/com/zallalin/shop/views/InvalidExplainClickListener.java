/*
 * Closes the invalid explanation dialog when the view this listener is attached to is clicked.
 */
package com.zallalin.shop.views;

import android.view.View;

class InvalidExplainClickListener implements View.OnClickListener {
    final InvalidExplainDialog owner;

    InvalidExplainClickListener(InvalidExplainDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}

/*
 * Closes the collage discount pop window through its animated dismiss whenever the view this
 * listener is attached to is clicked.
 */
package com.zallalin.shop.views;

import android.view.View;

class CollageDiscountClickListener implements View.OnClickListener {
    final CollageDiscontPopWindow owner;

    CollageDiscountClickListener(CollageDiscontPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismissWithAnimation();
    }
}

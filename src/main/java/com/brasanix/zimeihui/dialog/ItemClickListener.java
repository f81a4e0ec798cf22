/*
 * Handles clicks on the owning CollageOngoingDialog's rows: it passes the row index held in the
 * clicked view's tag to the owner's item listener, if one is set, and then always dismisses the
 * dialog.
 */
package com.brasanix.zimeihui.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final CollageOngoingDialog owner;
    ItemClickListener(CollageOngoingDialog owner) {
        super();
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            int index = (int) v.getTag();
            owner.itemClickListener.onItemClick(index);
        }
        owner.dismiss();
    }
}

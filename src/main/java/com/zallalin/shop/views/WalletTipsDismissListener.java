/*
 * Click handler that only dismisses the wallet tips dialog it was built with and takes no other
 * action.
 */
package com.zallalin.shop.views;

import android.view.View;

class WalletTipsDismissListener implements View.OnClickListener {
    final WalletTipsDialog dialog;

    WalletTipsDismissListener(WalletTipsDialog tipsDialog) {
        this.dialog = tipsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

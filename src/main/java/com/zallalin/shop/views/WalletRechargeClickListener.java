/*
 * Click handler that closes the wallet tips dialog and then opens the wallet recharge route
 * through ARouter.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class WalletRechargeClickListener implements View.OnClickListener {
    final WalletTipsDialog dialog;

    WalletRechargeClickListener(WalletTipsDialog tipsDialog) {
        this.dialog = tipsDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before navigation starts.
        dialog.dismiss();
        ARouter.getInstance().build("/my/wallet/recharge").navigation();
    }
}

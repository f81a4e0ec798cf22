/*
 * Closes the pay tips dialog, then routes through ARouter to the wallet set-password page, passing
 * PW_TYPE first_set_password and using the dialog's context to navigate.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class PayTipsSetPasswordListener implements View.OnClickListener {
    final PayTipsDialog owner;

    PayTipsSetPasswordListener(PayTipsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
        ARouter.getInstance().build("/my/wallet/pw/set").withString("PW_TYPE", "first_set_password").navigation(this.owner.context);
    }
}

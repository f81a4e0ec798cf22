/*
 * Cart button handler. Without the isLogin mark, the user is sent to login and nothing else
 * changes. Otherwise the cart count badge is hidden, is_hide_num is marked and
 * ShoppingCartActivity is launched.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.router.LoginRouter;

class ShoppingCartClickListener implements View.OnClickListener {
    final QueryGoodsByTypeActivity activity;

    ShoppingCartClickListener(QueryGoodsByTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!AppPrefs.isMarked("isLogin")) {
            LoginRouter.startLogin(activity);
            return;
        }
        activity.cartNumView.setVisibility(View.GONE);
        AppPrefs.setMarked("is_hide_num", true);
        activity.launchActivity(ShoppingCartActivity.class, false, false);
    }
}

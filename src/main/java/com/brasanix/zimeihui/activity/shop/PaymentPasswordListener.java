/*
 * Reacts to the payment password field and ignores text shorter than six characters. At six or
 * more, it stores the raw text in activity.placeholder and sends it encrypted as paymentPassword
 * through queryReturnData with an OrderReloadCallback. Then it hides the keyboard and dismisses
 * the check dialog.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.customviews.PasswordEditText;
import com.brasanix.tools.PasswordEncryptor;
import com.brasanix.zimeihui.api.ShopApiClient;

import java.util.HashMap;
import java.util.Map;

class PaymentPasswordListener implements PasswordEditText.PasswordListener {
    final OrderDetailsActivity activity;

    PaymentPasswordListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String value) {
        if (value.length() < 6) {
            return;
        }
        activity.placeholder = value;
        Map<String, Object> param = new HashMap<>();
        param.put("paymentPassword", PasswordEncryptor.encrypt(activity.placeholder));
        ShopApiClient.getInstance().queryReturnData(param, activity, new OrderReloadCallback(this));
        activity.hideInputMethodManager();
        activity.payCheckDialog.dismiss();
    }
}

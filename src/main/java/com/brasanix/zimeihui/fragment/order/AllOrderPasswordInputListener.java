/*
 * Watches the payment-password field of AllOrderFragment. Once the text reaches six characters, it
 * stores the text in emptyHint, sends it to ShopApiClient.queryReturnData and dismisses
 * checkDialog. The reply goes to AllOrderPasswordResultCallback, which starts the payment.
 */
package com.brasanix.zimeihui.fragment.order;

import com.brasanix.customviews.PasswordEditText;
import com.brasanix.tools.PasswordEncryptor;
import com.brasanix.zimeihui.api.ShopApiClient;

import java.util.HashMap;
import java.util.Map;

class AllOrderPasswordInputListener implements PasswordEditText.PasswordListener {
    final AllOrderFragment fragment;

    AllOrderPasswordInputListener(AllOrderFragment allOrderFragment) {
        this.fragment = allOrderFragment;
    }

    @Override
    public void onTextChanged(String str) {
        // Shorter input is ignored. Each further change at six or more characters sends another
        // request.
        if (str.length() >= 6) {
            this.fragment.emptyHint = str;
            Map<String, Object> hashMap = new HashMap<>();
            // Only the encrypted form is sent; the plain text stays in emptyHint.
            hashMap.put("paymentPassword", PasswordEncryptor.encrypt(this.fragment.emptyHint));
            ShopApiClient.getInstance().queryReturnData(hashMap, this.fragment.getActivity(), new AllOrderPasswordResultCallback(this));
            this.fragment.checkDialog.dismiss();
        }
    }
}

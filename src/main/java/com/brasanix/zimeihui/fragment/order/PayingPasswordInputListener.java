/*
 * Payment-password listener for PayingFragment. At six or more characters, it stores the text in
 * emptyHint, sends its encrypted form to queryReturnData with PayingPasswordResultCallback, and
 * dismisses checkDialog.
 */
package com.brasanix.zimeihui.fragment.order;

import com.brasanix.customviews.PasswordEditText;
import com.brasanix.tools.PasswordEncryptor;
import com.brasanix.zimeihui.api.ShopApiClient;

import java.util.HashMap;
import java.util.Map;

class PayingPasswordInputListener implements PasswordEditText.PasswordListener {
    final PayingFragment fragment;

    PayingPasswordInputListener(PayingFragment payingFragment) {
        this.fragment = payingFragment;
    }

    @Override
    public void onTextChanged(String str) {
        // Shorter input is ignored. Each further change at this length sends another request.
        if (str.length() >= 6) {
            this.fragment.emptyHint = str;
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("paymentPassword", PasswordEncryptor.encrypt(this.fragment.emptyHint));
            ShopApiClient.getInstance().queryReturnData(hashMap, this.fragment.getActivity(), new PayingPasswordResultCallback(this));
            this.fragment.checkDialog.dismiss();
        }
    }
}

/*
 * Gson callback bound to a ReverseDateilsDialog. onSuccess discards the result, shouldShowError
 * returns false, and nothing in this class reads the owner.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.zimeihui.api.CallbackBase;

class ReverseDetailCallback extends CallbackBase<com.google.gson.JsonObject> {

    final ReverseDateilsDialog owner;

    ReverseDetailCallback(ReverseDateilsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject jsonObject) {

    }

    @Override
    public boolean shouldShowError() {
        return false;
    }
}

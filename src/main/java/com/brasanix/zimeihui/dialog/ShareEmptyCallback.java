/*
 * Gson callback bound to a ShareDialog whose onSuccess ignores the result and whose
 * shouldShowError returns false; owner is never read.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.zimeihui.api.CallbackBase;

class ShareEmptyCallback extends CallbackBase<com.google.gson.JsonObject> {

    final ShareDialog owner;

    ShareEmptyCallback(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject result) {

    }

    @Override
    public boolean shouldShowError() {
        return false;
    }
}

/*
 * RxCallback bound to a ShareDialog whose onSuccess ignores the answer; the owner field is never
 * read.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.mitao.network.net.RxCallback;
class ShareResultCallback extends RxCallback<com.google.gson.JsonObject> {

    final ShareDialog owner;

    ShareResultCallback(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject jsonObject) {
    }
}

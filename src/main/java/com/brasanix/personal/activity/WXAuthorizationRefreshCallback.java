package com.brasanix.personal.activity;

import com.google.gson.r;
import com.brasanix.personal.api.ApiCallback;

/**
 * On success it calls b() on the activity's refreshLayout. The response body is not read.
 */
class WXAuthorizationRefreshCallback extends ApiCallback<r> {

    final WXAuthorizationListActivity authorizationActivity;

    WXAuthorizationRefreshCallback(WXAuthorizationListActivity authorizationActivity) {
        this.authorizationActivity = authorizationActivity;
    }

    @Override
    public void onSuccess(r responseBody) {
        authorizationActivity. refreshLayout.b();

    }

}

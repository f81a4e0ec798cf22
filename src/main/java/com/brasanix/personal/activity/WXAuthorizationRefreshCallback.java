package com.brasanix.personal.activity;

import com.google.gson.JsonObject;
import com.brasanix.personal.api.ApiCallback;

/**
 * On success it calls autoRefresh() on the activity's refreshLayout. The response body is not read.
 */
class WXAuthorizationRefreshCallback extends ApiCallback<JsonObject> {

    final WXAuthorizationListActivity authorizationActivity;

    WXAuthorizationRefreshCallback(WXAuthorizationListActivity authorizationActivity) {
        this.authorizationActivity = authorizationActivity;
    }

    @Override
    public void onSuccess(JsonObject responseBody) {
        authorizationActivity. refreshLayout.autoRefresh();

    }

}

/*
 * Handles the feedback submit response: on success it ignores the body, shows the feedback_success
 * toast and finishes FeedbackActivity; errors fall to RxCallback's own handling.
 */
package com.brasanix.personal.activity;

import com.google.gson.JsonObject;
import com.brasanix.personal.R;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.mitao.network.net.RxCallback;
class FeedbackSubmitCallback extends RxCallback<JsonObject> {

    final FeedbackActivity feedbackActivity;

    FeedbackSubmitCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onSuccess(JsonObject responseBody) {
        ToastUtils.showToast(feedbackActivity.getString(R.string.feedback_success));
        feedbackActivity.finish();
    }
}

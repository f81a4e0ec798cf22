/*
 * Once tags are saved, it opens the circle picker with the selected names as the tagNames extra.
 * An error runs the base handling, then clears submitting so the user can try again.
 */
package com.brasanix.login.activity;

import com.google.gson.JsonObject;
import com.brasanix.mitao.network.net.RxCallback;
class LabelSubmitCallback extends RxCallback<JsonObject> {

    final SelectLabelActivity activity;

    LabelSubmitCallback(SelectLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject data) {
        // The circle pick comes next, offered for the names just saved.
        activity.launchActivityWithExtras(SelectCircleActivity.class, true, false,
                "tagNames", activity.collectSelectedTags().get("names"));
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        activity.submitting = false;
    }
}

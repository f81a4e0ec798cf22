/*
 * Copies each dictionary entry's type name and code into the feedback activity's two parallel
 * lists.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.entry.FeedbackData;
import com.brasanix.mitao.network.net.RxCallback;
class FeedbackDictCallback extends RxCallback<FeedbackData> {
    final FeedbackActivity activity;

    FeedbackDictCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedbackData response) {
        for (int i = 0; i < response.getResult().size(); ++i) {
            activity.feedbackTypes.add(response.getResult().get(i).getDictTypeName());
            activity.feedbackCodes.add(response.getResult().get(i).getDictCode());
        }
        // Only the name list gets this cancel entry, so it ends up one longer than the code list,
        // and its last index has no matching code.
        activity.feedbackTypes.add("取消");
    }
}

package com.brasanix.personal.activity;

import com.fensato.www.listener.OnItemSelectListener;

class FeedbackTypePickListener implements OnItemSelectListener {

    final FeedbackActivity feedbackActivity;

    FeedbackTypePickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;

    }

    @Override
    public void onItemSelect(int options1, String content) {
        // "取消" only dismisses the dialog. Any other choice keeps it open and takes typeCode from
        // feedbackCodes at the same index, so that list must match the options order.
        if (content.equals("取消"))
            feedbackActivity.typeDialog.dismiss();
        else {
            feedbackActivity.typeText.setText(content);
            feedbackActivity.typeCode = feedbackActivity.feedbackCodes.get(options1);
        }
    }

}

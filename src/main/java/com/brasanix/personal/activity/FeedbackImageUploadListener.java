/*
 * Turns a finished image upload into a feedback submission: the uploaded URLs become a JSON array
 * stored on FeedbackActivity, then the loading dialog is closed and the saved text is submitted. A
 * failed upload only closes the dialog, so nothing is sent.
 */
package com.brasanix.personal.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fensato.www.utils.common.upload.ImageUploader;
import com.fensato.www.utils.common.upload.UploadResult;

import java.util.List;

class FeedbackImageUploadListener implements ImageUploader.UploadListener {

    final FeedbackActivity feedbackActivity;
    final String content;

    FeedbackImageUploadListener(FeedbackActivity feedbackActivity,String content) {
        this.feedbackActivity = feedbackActivity;
        this.content=content;
    }

    @Override
    public void onSuccess(List<UploadResult> uploadTasks) {
        // Each result becomes {"url": ...}, so two uploads give [{"url":a},{"url":b}] as one
        // string.
        JSONArray images = new JSONArray();
        for (UploadResult task : uploadTasks) {
            JSONObject item = new JSONObject();
            item.put("url", task.getUrl());
            images.add(item);
        }
        feedbackActivity.imageUrls = images.toJSONString();
        feedbackActivity. loadingDialog.cancel();
        feedbackActivity.submitFeedback(content);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailure() {
        feedbackActivity. loadingDialog.cancel();
    }
}

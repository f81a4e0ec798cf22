/*
 * On click, starts a download of filePath when the flag is true, then closes the activity's prompt
 * dialog if it exists, whatever the flag.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.tools.SafeClickListener;

class VideoDialogConfirmClickListener extends SafeClickListener {
    final VideoPlayActivity activity;
    final Boolean deleteFlag;
    final String filePath;

    VideoDialogConfirmClickListener(VideoPlayActivity activity, Boolean deleteFlag, String filePath) {
        this.activity = activity;
        this.deleteFlag = deleteFlag;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // deleteFlag is a boxed Boolean, so a null value would throw on unboxing here.
        if (deleteFlag)
            activity.downloadVideo(filePath);
        if (activity.promptDialog != null)
            activity.promptDialog.dismiss();
    }
}

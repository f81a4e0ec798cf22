/*
 * Closes the activity's prompt dialog on click if one is set; with no dialog, the click does
 * nothing beyond the base handling.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.tools.SafeClickListener;

class VideoDialogDismissListener extends SafeClickListener {
    final VideoPlayActivity activity;

    VideoDialogDismissListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (activity.promptDialog != null)
            activity.promptDialog.dismiss();
    }
}

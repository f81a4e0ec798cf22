/*
 * Makes a click act like the system back key on the owning activity, after the base listener's
 * handling.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.tools.SafeClickListener;

class VideoBackClickListener extends SafeClickListener {
    final VideoPlayActivity activity;

    VideoBackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.onBackPressed();
    }
}

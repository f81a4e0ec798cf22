/*
 * Opens the activity's popup menu for the URL currently shown, after the base listener's click
 * handling.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.tools.SafeClickListener;

class VideoOptionClickListener extends SafeClickListener {
    final VideoPlayActivity activity;

    VideoOptionClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.showPopMenu(activity,activity.currentUrl);
    }
}

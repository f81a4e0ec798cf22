/*
 * Ends the video activity once the pager's close animation reports a close; a restore needs no
 * action here.
 */
package com.brasanix.customviews.video;

import android.view.View;

class VideoActivityCloseListener implements BaseAnimCloseViewPager.AnimCloseListener {
    final VideoPlayActivity activity;

    VideoActivityCloseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose(View view) {
        //关闭播放
        activity.finish();
    }

    @Override
    public void onRestore() {

    }
}

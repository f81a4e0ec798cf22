package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.tools.SafeClickListener;

class DialogRefreshClickListener extends SafeClickListener {
    final VideoPlayActivity activity;
    final boolean refreshFlag;
    final TDialog dialog;

    DialogRefreshClickListener(VideoPlayActivity activity, boolean refreshFlag, TDialog dialog) {
        this.activity = activity;
        this.refreshFlag = refreshFlag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With refreshFlag set, the video starts again before the dismiss. The dialog closes in both
        // cases.
        if (refreshFlag)
            activity.player.startVideo();
        dialog.dismiss();
    }
}

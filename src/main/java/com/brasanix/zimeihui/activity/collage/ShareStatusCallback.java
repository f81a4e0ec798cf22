package com.brasanix.zimeihui.activity.collage;

import com.android.live.comment.ui.OnShareStatusListener;

/**
 * The details page keeps no state about a share's outcome; the share dialog reports it.
 */
class ShareStatusCallback implements OnShareStatusListener {
    final CollageGoodDetailsActivity activity;

    ShareStatusCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }
}

/*
 * Receives the rendered poster from the share dialog and keeps it on the activity with save mode
 * 1. It then requests storage permission; saveImage writes the stored bitmap.
 */
package com.brasanix.zimeihui.activity.collage;

import android.graphics.Bitmap;

import com.brasanix.zimeihui.dialog.callback.BitmapListener;

class PosterReadyListener implements BitmapListener {
        final CollagePaySuccessActivity activity;

        PosterReadyListener(CollagePaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBitmap(Bitmap bitmap) {
            activity.posterBitmap = bitmap;
            activity.saveMode = 1;
            StoragePermissionHelper.requestStoragePermission(activity);
        }
    }

package com.brasanix.personal.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class FeedbackStoragePermissions {

    /**
     * Both storage permissions are checked and requested together; the picker opens only when
     * every one is already granted.
     */
    private static final String[] storagePermissions=new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
       /**
        * Holds only the latest pending request; a new request replaces the previous one.
        */
       private static permissions.dispatcher.a_2 pendingRequest;

        static void requestStorage(final FeedbackActivity target, final int feedbackType) {
            if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
                target.openImagePicker(feedbackType);
            } else {
                pendingRequest = new PendingFeedbackRequest(target, feedbackType);
                // The permission result comes back with request code 0.
                ActivityCompat.requestPermissions(target, storagePermissions, 0);
            }
        }

        private static final class PendingFeedbackRequest implements permissions.dispatcher.a_2 {

            /**
             * Held weakly so a pending request does not keep a closed activity alive.
             */
            private final WeakReference<FeedbackActivity> targetRef;
            private final int                             feedbackType;

            private PendingFeedbackRequest(FeedbackActivity target, int feedbackType) {
                this.targetRef = new WeakReference<>(target);
                this.feedbackType = feedbackType;
            }

        }

   }

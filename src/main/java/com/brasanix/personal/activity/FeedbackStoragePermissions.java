/*
 * Puts FeedbackActivity's image picker behind the external-storage read and write permissions.
 * requestStorage opens the picker at once when both permissions are held. Otherwise it parks the
 * feedback type in a static pending request and asks the system. The activity must pass the
 * system's answer to onRequestPermissionsResult, which resumes the pending pick when access is
 * granted and drops the pending request in every case.
 */
package com.brasanix.personal.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackStoragePermissions {

    private static final String[] storagePermissions=new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
       /**
        * Holds at most one pending pick, so a second request made before the answer arrives
        * replaces the first.
        */
       private static PermissionRequest pendingRequest;

        static void requestStorage(final FeedbackActivity target, final int feedbackType) {
            if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
                target.openImagePicker(feedbackType);
            } else {
                pendingRequest = new PendingFeedbackRequest(target, feedbackType);
                ActivityCompat.requestPermissions(target, storagePermissions, 0);
            }
        }

        /** The answer to the request above: granted, the pending pick goes on. */
        static void onRequestPermissionsResult(FeedbackActivity target, int[] grantResults) {
            if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                pendingRequest.proceed();
            }
            pendingRequest = null;
        }

        private static final class PendingFeedbackRequest implements PermissionRequest {

            /**
             * Weak reference, so the static pending request does not keep a destroyed activity
             * alive; proceed does nothing once the activity is collected.
             */
            private final WeakReference<FeedbackActivity> targetRef;
            private final int                             feedbackType;

            private PendingFeedbackRequest(FeedbackActivity target, int feedbackType) {
                this.targetRef = new WeakReference<>(target);
                this.feedbackType = feedbackType;
            }

            @Override
            public void proceed() {
                FeedbackActivity target = targetRef.get();
                if (target != null) {
                    target.openImagePicker(feedbackType);
                }
            }

            @Override
            public void cancel() {
            }
        }

   }

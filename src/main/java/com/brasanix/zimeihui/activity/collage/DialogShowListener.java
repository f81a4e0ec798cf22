/*
 * Shows the share dialog again whenever it is dismissed, so it stays open. It resets the countdown
 * text to the remaining count with zero placeholders until the next handler tick.
 */
package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.callback.DismissListener;

class DialogShowListener implements DismissListener {
        final CollagePaySuccessActivity activity;

        DialogShowListener(CollagePaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            if (!activity.countdownDialog.isShowing()) {
                activity.countdownDialog.show();
                activity.countdownDialog.updateCountdown(String.valueOf(activity.remainingCount), "00", "00", "00");
            }
        }
    }

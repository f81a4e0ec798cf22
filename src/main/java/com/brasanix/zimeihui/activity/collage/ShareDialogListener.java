/*
 * Sets save mode 2, the QQ share path in saveImage, and then requests storage permission.
 */
package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.callback.ClickListener;

class ShareDialogListener implements ClickListener {
        final CollagePaySuccessActivity activity;

        ShareDialogListener(CollagePaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick() {
            //判断权限
            activity.saveMode = 2;
            StoragePermissionHelper.requestStoragePermission(activity);
        }
    }

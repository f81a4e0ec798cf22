package com.brasanix.zimeihui.activity.collage;

import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.zimeihui.dialog.DaysLeftDialog;

class NewListItemClickListener implements DaysLeftDialog.DaysLeftListener {
        final CouponResultCallback parentListener;

        NewListItemClickListener(CouponResultCallback parentListener) {
            this.parentListener = parentListener;
        }

        @Override
        public void onDaySelected(int position) {
            // The selected position is ignored; every choice opens CollageNewListActivity with the
            // new-user type under the collage-type key.
            ActivityLauncher.launchActivityWithExtras(parentListener.activity, CollageNewListActivity.class, false, true,
                    CollageNewListActivity.Companion.getCollageTypeKey(), CollageNewListActivity.Companion.getNewUserType());
        }
    }

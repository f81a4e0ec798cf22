/*
 * Handles the confirm control of the lucky-draw dialog: it records the click with the analytics
 * Tracker, calls onOpenDraw on the dialog's luckyListener when one is set, and dismisses the
 * dialog in either case.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class LuckyDrawConfirmClickListener implements View.OnClickListener{
    final LuckyDrawDialog dialog;

    LuckyDrawConfirmClickListener(LuckyDrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        if(dialog.luckyListener!=null){
            dialog.luckyListener.onOpenDraw();
        }
        dialog.dismiss();
    }
}

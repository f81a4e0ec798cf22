/*
 * Passes any click it receives to DLTitleBar's backListener through setOnBack, doing nothing when
 * that listener is null.
 */
package com.brasanix.customviews;

import android.view.View;

class TitleBarBackListener implements View.OnClickListener {
    final DLTitleBar titleBar;

    TitleBarBackListener(DLTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        if (titleBar.backListener != null) {
            titleBar.backListener.setOnBack(view);
        }
    }
}

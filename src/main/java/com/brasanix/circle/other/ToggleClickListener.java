/*
 * Click handler for a DlLineControllerView switch that inverts its checked state, redraws the
 * switch through setChecked, then reports the new value to the listener.
 */
package com.brasanix.circle.other;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final DlLineControllerView view;
    final DlLineControllerView.OnSwitchListener listener;

    ToggleClickListener(DlLineControllerView view, DlLineControllerView.OnSwitchListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        boolean isCheck = !view.checked;
        view.setChecked(isCheck);
        listener.onSwitchClick(isCheck);
    }
}

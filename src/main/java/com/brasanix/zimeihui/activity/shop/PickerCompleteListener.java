/*
 * Applies the picker's selection when its confirm button is clicked. It reads the chosen item from
 * pickerItems and writes it into the refund type text for type 1, or into the reason text for any
 * other type. It then stores the value through callApplyRefundParam and closes the picker.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.fensato.www.custom.port.LoopView;

/** The picker's choice: a refund type (1) or reason (2), shown and kept for the form. */
class PickerCompleteListener implements View.OnClickListener {
    final ApplyRefundActivity activity;
    final int type;
    final LoopView loopView;

    PickerCompleteListener(ApplyRefundActivity activity, int type, LoopView loopView) {
        this.activity = activity;
        this.type = type;
        this.loopView = loopView;
    }

    @Override
    public void onClick(View v) {
        // getSelectedItem indexes pickerItems, so the loop view must show the same list that was
        // loaded last.
        String value = activity.pickerItems.get(loopView.getSelectedItem());
        if (type == 1) {
            activity.refundTypeText.setText(value);
        } else {
            activity.refundReasonText.setText(value);
        }
        ApplyRefundActivity.callApplyRefundParam(activity, type, value);
        activity.pickerDialog.dismiss();
    }
}

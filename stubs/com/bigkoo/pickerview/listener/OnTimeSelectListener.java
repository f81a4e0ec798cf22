/*
 * Stand-in for OnTimeSelectListener of Android-PickerView 4.1 (com.bigkoo.pickerview), which the registry
 * does not serve: told the chosen date, and the view that confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

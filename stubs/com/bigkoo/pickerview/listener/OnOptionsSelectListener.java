/*
 * Stand-in for OnOptionsSelectListener of Android-PickerView 4.1 (com.bigkoo.pickerview), which the registry
 * does not serve: told the chosen index of each column, and the view that confirmed them.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

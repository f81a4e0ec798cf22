/*
 * Stand-in for CustomListener of Android-PickerView 4.1 (com.bigkoo.pickerview), which the registry
 * does not serve: handed the picker's own layout, once inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

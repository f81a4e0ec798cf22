/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: told when
 * the soft keyboard opens or closes over a screen with keyboardEnable(true).
 */
package com.gyf.barlibrary;

public interface OnKeyboardListener {

    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}

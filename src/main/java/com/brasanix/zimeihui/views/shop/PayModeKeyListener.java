/*
 * Key listener set on the pay window's content view. While the window shows, the back key
 * dismisses it with its animation; every other key passes on.
 */
package com.brasanix.zimeihui.views.shop;

import android.view.KeyEvent;
import android.view.View;

class PayModeKeyListener implements View.OnKeyListener {
    final PayModePopWindow popWindow;

    PayModeKeyListener(PayModePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://按下的如果是BACK
                if (popWindow.isShowing()) {
                    popWindow.dismissWithAnimation();
                    // Returning true consumes the back press, so the activity does not also handle
                    // it.
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }
}

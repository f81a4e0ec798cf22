/*
 * Runnable that clicks the pay window's submit button, so confirm runs through the window's own
 * click handler.
 */
package com.brasanix.zimeihui.views.shop;

class PayModeClickTask implements Runnable {
    final PayModePopWindow popWindow;

    PayModeClickTask(PayModePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void run() {
        popWindow.submitButton.performClick();
    }
}

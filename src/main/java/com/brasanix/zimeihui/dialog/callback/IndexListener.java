/*
 * Callback interface whose single method receives one int and returns nothing.
 */
package com.brasanix.zimeihui.dialog.callback;

public interface IndexListener {
    void onIndex(int i);
}

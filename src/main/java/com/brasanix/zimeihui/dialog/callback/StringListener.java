/*
 * Callback interface whose single method receives one String and returns nothing.
 */
package com.brasanix.zimeihui.dialog.callback;

public interface StringListener {
    void onText(String str);
}

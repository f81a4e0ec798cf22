/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.brasanix.zimeihui.dialog.callback;

public interface ClickListener {
    void onClick();
}

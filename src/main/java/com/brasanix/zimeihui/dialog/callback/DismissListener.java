/*
 * Callback interface whose only method takes no arguments; implementers react inside it.
 */
package com.brasanix.zimeihui.dialog.callback;

public interface DismissListener {
    void onDismiss();
}

package com.fensato.www.listener;

/**
 * Told when the user confirms.
 */
public interface OnConfirmListener {
    void onConfirm();
}

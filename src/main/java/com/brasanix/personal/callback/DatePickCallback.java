package com.brasanix.personal.callback;

/**
 * The user confirmed the date picked before.
 */
public interface DatePickCallback {
    void onBirthdaySelected();
}

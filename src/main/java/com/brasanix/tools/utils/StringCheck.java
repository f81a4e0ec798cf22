/*
 * True when text is neither null nor zero length.
 */
package com.brasanix.tools.utils;

import android.text.TextUtils;

public class StringCheck {

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}

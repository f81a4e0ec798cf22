package com.fensato.www.utils.constants;

import com.fensato.www.utils.config.AppInfo;

/**
 * Keys of the app's saved preferences.
 */
public class SpKeys {
    /** Where a push message's jump waits for the main screen: the key the main screen reads. */
    public static final String PUSH_EXTRA = AppInfo.PUSH_EXTRA;
}

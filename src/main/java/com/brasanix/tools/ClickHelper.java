package com.brasanix.tools;

/**
 * Holds the click listener under the name most screens use, ClickHelper.SafeClickListener.
 */
public class ClickHelper {

    public static class SafeClickListener extends com.brasanix.tools.SafeClickListener {
    }
}

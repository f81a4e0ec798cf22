/*
 * Shared static gate that allows a click only when more than 500 ms have passed since the last
 * allowed one; a rejected click does not reset the timer.
 */
package com.brasanix.tools.util;

public class ClickThrottle {
    private static Long lastClickTime = 0l;

    public static boolean isClickAllowed() {
        Long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > 500) {
            lastClickTime = nowTime;
            return true;
        }
        return false;
    }
}

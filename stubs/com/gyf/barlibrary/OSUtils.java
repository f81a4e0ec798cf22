/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: which
 * vendor system the phone runs, from its build display id.
 */
package com.gyf.barlibrary;

import android.os.Build;

public class OSUtils {

    /**
     * Flyme 4 or later, whose status bar takes its icon colour through FlymeOSStatusBarFontUtils.
     */
    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        if (!display.contains("flyme")) {
            return false;
        }
        String version = display.replaceAll("[^0-9.]", " ").trim();
        return !version.isEmpty() && Character.getNumericValue(version.charAt(0)) >= 4;
    }
}

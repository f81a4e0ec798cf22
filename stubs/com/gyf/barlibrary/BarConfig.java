/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: the
 * system bars' sizes from the platform's own dimensions.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public class BarConfig {

    private final Resources resources;

    public BarConfig(Activity activity) {
        resources = activity.getResources();
    }

    public boolean hasNavigationBar() {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * The navigation bar runs along the bottom in portrait and on phones in landscape.
     */
    public boolean isNavigationAtBottom() {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                || resources.getConfiguration().smallestScreenWidthDp >= 600;
    }

    public int getStatusBarHeight() {
        return dimension("status_bar_height");
    }

    public int getNavigationBarHeight() {
        return dimension("navigation_bar_height");
    }

    public int getNavigationBarWidth() {
        return dimension("navigation_bar_width");
    }

    private int dimension(String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: dark
 * status bar icons through the platform flag.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class FlymeOSStatusBarFontUtils {

    /**
     * The platform flag has dark icons only, so any colour gives dark icons.
     */
    public static void setStatusBarDarkIcon(Activity activity, int color) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

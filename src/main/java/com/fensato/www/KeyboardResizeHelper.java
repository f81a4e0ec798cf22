/*
 * Shrinks an activity's content view while the soft keyboard covers part of the window, and
 * restores the recorded full height once the keyboard is gone. assist builds a helper that puts a
 * global layout listener on the first child of the content frame. Each layout pass measures the
 * visible window frame and, only when that height has changed, rewrites the child's layout height
 * and requests a new layout.
 */
package com.fensato.www;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {

    boolean firstLayout = true;
    View contentView;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentLayoutParams;
    int fullHeight;
    private int statusBarHeight;

    /**
     * The helper is not kept here; it stays reachable through the listener registered on the
     * view's tree observer.
     */
    public static void assist(Activity activity) {
        new KeyboardResizeHelper(activity);
    }

    private KeyboardResizeHelper(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        contentView  = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    final void adjustContentHeight() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass normally goes through the
        // resize branch.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // A loss of more than a quarter of the root height counts as a keyboard. For example,
            // a root of 2000 and a visible height of 1200 give 800 > 500, so the height becomes
            // 1200, plus the status bar height from KitKat on.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                }
                else {
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();

            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}

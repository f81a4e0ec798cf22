package com.android.live.comment.widget;

import android.content.Context;
import android.view.View;

/**
 * Slides the live screen's overlay out to the side, clearing the picture, and back in.
 */
public class TCSwipeAnimationController {

    private static final long DURATION = 300;

    private final Context context;
    private View animationView;

    public TCSwipeAnimationController(Context context) {
        this.context = context;
    }

    public void setAnimationView(View view) {
        animationView = view;
    }

    /** Slides the overlay out to the right. */
    public void go() {
        animationView.animate().translationX(context.getResources().getDisplayMetrics().widthPixels).setDuration(DURATION).start();
    }

    /** Brings the overlay back. */
    public void clear() {
        animationView.animate().translationX(0).setDuration(DURATION).start();
    }
}

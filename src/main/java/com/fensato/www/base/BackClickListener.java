/*
 * Handles taps on a base activity's default back button: it hides the soft keyboard, records the
 * click with the analytics Tracker under a string resource label, and finishes the activity.
 */
package com.fensato.www.base;

import android.view.View;
import android.view.View.OnClickListener;

import com.fensato.www.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class BackClickListener implements OnClickListener {
    final JGActivityBase activity;

    BackClickListener(JGActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.hideSoftKeyboard();
        // Reads contentView's context, so addContentLayout must have run before the back button is
        // tapped.
        Tracker.trackClick(activity.contentView.getContext().getString(R.string.AboutUsPage_back));
        activity.finish();
    }
}

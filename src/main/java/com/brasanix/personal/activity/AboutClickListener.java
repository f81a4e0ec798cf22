/*
 * Forwards every click on the view it is attached to into AboutActivity.countDebugClicks(),
 * passing no view information along.
 */
package com.brasanix.personal.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final AboutActivity aboutActivity;

    AboutClickListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        aboutActivity.countDebugClicks();
    }
}

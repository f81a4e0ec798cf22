/*
 * Forwards the guide view's skip click to enterApp on the guide activity, so skipping and joining
 * share one entry path.
 */
package com.brasanix.login.activity;

import com.brasanix.customviews.GuideView;

class GuideSecondClickListener implements GuideView.OnSkipClickListener {

    final GuideActivity activity;

    GuideSecondClickListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.enterApp();
    }

}

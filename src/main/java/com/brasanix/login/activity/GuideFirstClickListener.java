/*
 * Forwards the guide view's join click to the guide activity's enterApp, the same call the skip
 * listener makes.
 */
package com.brasanix.login.activity;

import com.brasanix.customviews.GuideView;

class GuideFirstClickListener implements GuideView.OnJoinClickListener {

    final GuideActivity activity;

    GuideFirstClickListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.enterApp();
    }

}

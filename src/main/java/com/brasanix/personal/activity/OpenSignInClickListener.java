package com.brasanix.personal.activity;

import android.view.View;

/**
 * Click handler on LuckDrawTimeActivity that opens SignInActivity with the same false, false
 * launch arguments the navigators use.
 */
class OpenSignInClickListener implements View.OnClickListener {
    final LuckDrawTimeActivity activity;
    OpenSignInClickListener(LuckDrawTimeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.launchActivity(SignInActivity.class, false, false);
    }
}

package com.brasanix.personal.activity;

import com.brasanix.personal.listener.ActionListener;

/**
 * ActionListener for LuckyDrawActivity that either reopens LuckyDrawActivity itself or opens
 * LuckDrawTimeActivity. The two launches differ only in the second argument, which is true for the
 * draw screen.
 */
class LuckyDrawTimeNavigator implements ActionListener {
    final LuckyDrawActivity activity;
    LuckyDrawTimeNavigator(LuckyDrawActivity activity){
        this.activity=activity;
    }
    @Override
    public void onOpenDraw() {
        activity.launchActivity(LuckyDrawActivity.class, true, false);
    }

    @Override
    public void onOpenDrawTime() {
        activity.launchActivity(LuckDrawTimeActivity.class, false, false);
    }
}

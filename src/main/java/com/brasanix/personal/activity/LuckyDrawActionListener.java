package com.brasanix.personal.activity;

import com.brasanix.personal.listener.ActionListener;

/**
 * The dialog shown on coming back to the draw page: draw again, or see how to get more draws.
 */
class LuckyDrawActionListener implements ActionListener {
    final LuckyDrawActivity activity;

    LuckyDrawActionListener(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenDraw() {
    }

    @Override
    public void onOpenDrawTime() {
        activity.launchActivity(LuckDrawTimeActivity.class, false, false);
    }
}

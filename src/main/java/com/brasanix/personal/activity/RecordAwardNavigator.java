package com.brasanix.personal.activity;

import com.fensato.www.base.ActivityStack;
import com.brasanix.personal.listener.ActionListener;

/**
 * ActionListener for RecordAwardActivity. The draw action asks ActivityStack to finish existing
 * LuckyDrawActivity instances and then launches a fresh one. The draw-time action opens
 * LuckDrawTimeActivity.
 */
class RecordAwardNavigator implements ActionListener {
    final RecordAwardActivity activity;
    RecordAwardNavigator(RecordAwardActivity activity){
        this.activity=activity;
    }
    @Override
    public void onOpenDraw() {
        ActivityStack.getInstance().finishInstancesOf(LuckyDrawActivity.class);
        activity.launchActivity(LuckyDrawActivity.class, false, false);
    }

    @Override
    public void onOpenDrawTime() {
        activity.launchActivity(LuckDrawTimeActivity.class, false, false);
    }
}

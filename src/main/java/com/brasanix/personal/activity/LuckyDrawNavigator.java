package com.brasanix.personal.activity;

import com.brasanix.personal.listener.ActionListener;

/**
 * ActionListener for LuckyDrawActivity: the draw action opens WinningMessageConfirmActivity, and
 * the draw-time action does nothing.
 */
class LuckyDrawNavigator implements ActionListener {
    final LuckyDrawActivity activity;
    LuckyDrawNavigator(LuckyDrawActivity activity){
        this.activity=activity;
    }
    @Override
    public void onOpenDraw() {
        // Needs winningReward to be set first, as LuckyDrawCallback does; its params and record id
        // go out as the goods_code and recordId extras.
        activity.launchActivityWithExtras(WinningMessageConfirmActivity.class, false, false,
                "goods_code", activity.winningReward.getParams(),
                "recordId",activity.winningReward.getRecord_id());
    }

    @Override
    public void onOpenDrawTime() {

    }
}

package com.brasanix.personal.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.brasanix.personal.R;

/**
 * Sizes the lucky-draw board once, just before it is first drawn. The background becomes a square
 * as wide as the screen minus both side paddings, and each frame view becomes a square of
 * itemWidth.
 */
class LuckyDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final LuckyDrawActivity activity;
    LuckyDrawLayoutListener(LuckyDrawActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the sizing runs only once instead of before every frame.
        activity.luckyBackground.getViewTreeObserver().removeOnPreDrawListener(this);
        // For example, a 1080 px screen with 30 px padding gives a 1020 x 1020 board.
        activity.luckyBackground.getLayoutParams().width = activity.screenWidth - activity.horizontalPadding * 2;
        activity.luckyBackground.getLayoutParams().height = activity.screenWidth - activity.horizontalPadding * 2;
        activity.luckyBackground.setBackgroundResource(R.drawable.lucky_draw_bg);
        for (int i = 0; i < activity.frameViews.size(); i++) {
            View view = activity.frameViews.get(i);
            view.getLayoutParams().width = activity.itemWidth;
            view.getLayoutParams().height = activity.itemWidth;
            view.setBackgroundResource(R.drawable.lucky_draw_bg_n);
        }
        // Returning true lets the pending draw go ahead with the new sizes.
        return true;
    }
}

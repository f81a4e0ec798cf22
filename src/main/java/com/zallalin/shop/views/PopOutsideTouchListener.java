/*
 * Closes a BasePopWindow with its animation when a finger lifts in the band of its background that
 * lies above the anchor view's height.
 */
package com.zallalin.shop.views;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.tools.log.Logger;

/**
 * 点击弹窗内容以外的区域时关闭弹窗
 */
class PopOutsideTouchListener implements View.OnTouchListener {
    final BasePopWindow popWindow;
    final View anchorView;

    PopOutsideTouchListener(BasePopWindow pop, View anchorView) {
       this.popWindow = pop;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int h = anchorView.getHeight();
        int bgh = popWindow.backgroundLayout.getHeight();
        Logger.info("pop", "height:" + h);
        Logger.info("pop", "bgheight:" + bgh);

        int y = (int) motionEvent.getY();
        Logger.info("pop", "y:" + y);

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // y is measured from the top of the touched view. For example, with bgh of 1200 and h
            // of 400, a release at y 700 dismisses the window, but a release at y 900 does not.
            if (y < (bgh - h))
                popWindow.dismissWithAnimation();
        }

        // Returning true consumes every event, including those that do not dismiss.
        return true;
    }
}

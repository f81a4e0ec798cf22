/*
 * Moves the dragged cell with the finger and sends it back when the gesture ends, then passes
 * every event to the gesture detector and returns its result. It acts only while a long press has
 * set dragView, so plain taps reach the detector unchanged.
 */
package com.brasanix.customviews.nine_select;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.tools.log.Logger;

class PicTouchListener implements View.OnTouchListener {
    final NineSelectPicView picView ;

    PicTouchListener(NineSelectPicView view){
        this.picView = view;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger.info("NineSelectPicView", ">>>>>up>>>>>");
                if (picView.dragView != null){
                    picView.dragView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                    // Layout stays at the dropped position; the translation draws it back at its
                    // origin, for example origin left 130 dropped at 170 gives translationX -40.
                    picView.dragView.animate().translationX(picView.originLeft - picView.dragView.getLeft())
                            .translationY( picView.originTop - picView.dragView.getTop())
                            .setDuration(100).start();
                    //恢复当前的状态
                    picView.dragView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (picView.dragView != null){
                    // Offsets are measured from the onDown point: dragLeft 130, touchDownX 150 and
                    // x 190 give left 170, and the view keeps its size.
                    picView.dragView.layout((int) (picView.dragLeft + event.getX() - picView.touchDownX), (int) (picView.dragTop+ event.getY()- picView.touchDownY),
                            (int) (picView.dragRight + event.getX()- picView.touchDownX), (int) (picView.dragBottom+ event.getY()- picView.touchDownY));
                }
                Logger.info("NineSelectPicView", ">>>>>move>>>>>" + event.getY());
                break;
        }
        return picView.gestureDetector.onTouchEvent(event);
    }
}

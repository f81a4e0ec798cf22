/*
 * Turns detected gestures into grid actions by writing the NineSelectPicView's shared fields.
 * onDown stores the press point that PicTouchListener later subtracts during a drag, a long press
 * on an unselected item makes it the dragView, and a confirmed tap reports to the user listener.
 * The remaining overrides only log and defer to the base class.
 */
package com.brasanix.customviews.nine_select;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brasanix.tools.log.Logger;

class PicGestureListener extends GestureDetector.SimpleOnGestureListener{
    final NineSelectPicView picView;
    PicGestureListener(NineSelectPicView view){
        super();
        this.picView = view;
    }
    //手指按下的瞬间
    @Override
    public boolean onDown(MotionEvent e) {
        //按下的坐标，用于识别是否是点击
        picView.touchDownX = e.getX() ;
        picView.touchDownY = e.getY() ;
        // The detector's result is what PicTouchListener returns, so a press whose y is not
        // strictly between topMargin and contentBottom is not claimed.
        return picView.touchDownY > picView.topMargin && picView.touchDownY < picView.contentBottom;//按下位置在内容区域内
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger.info("NineSelectPicView", ">>>>onFling>>>>>");
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View clickedView = picView.findClickedView(e);
        if (clickedView == null){
            return;
        }
        // The child index indexes itemViews, which lines up because onLayout leaves the children
        // in list order.
        int i = picView.indexOfChild(clickedView);
        NineItemView nineItemView = picView.itemViews.get(i);
        // Selected items cannot be dragged; nothing is recorded for them.
        if (!nineItemView.selected){
            //未选择的图片可移动
            picView.dragView = clickedView;
            picView.dragView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
            picView.dragTop = picView.dragView.getTop();
            picView.dragLeft = picView.dragView.getLeft();
            picView.dragRight = picView.dragView.getRight();
            picView.dragBottom= picView.dragView.getBottom();
            // Origin bounds are what the up handler animates back to; drag bounds are the base
            // that move offsets are added to.
            picView.originTop = picView.dragTop; picView.originLeft= picView.dragLeft; picView.originRight= picView.dragRight; picView.originBottom= picView.dragBottom;

        }
        super.onLongPress(e);
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        Logger.info("NineSelectPicView", ">>>>onContextClick>>>>>");
        return super.onContextClick(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Without a user listener no tap is reported and selectedView is not updated.
        if (picView.weightClickListener == null) return super.onSingleTapConfirmed(e);
        View clickedView = picView.findClickedView(e);
        if (clickedView == null){
            return super.onSingleTapConfirmed(e);
        }
        int i = picView.indexOfChild(clickedView);
        picView.selectedView = clickedView;
        NineItemView weight = picView.itemViews.get(i);
        // Type 2 marks a tap on a selected item and 3 an unselected one; type 1 is handled by
        // ItemWeightClickListener.
        if (weight.selected){
            //选择状态的点击
            picView.weightClickListener.onWeightClick(2,clickedView);
        }else{
            //非选择状态的点击
            picView.weightClickListener.onWeightClick(3,clickedView);
        }

        return super.onSingleTapConfirmed(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Logger.info("NineSelectPicView", ">>>>onShowPress>>>>>");
        super.onShowPress(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Logger.info("NineSelectPicView", ">>>>onDoubleTap>>>>>");
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        Logger.info("NineSelectPicView", ">>>>onDoubleTapEvent>>>>>");
        return super.onDoubleTapEvent(e);
    }
}

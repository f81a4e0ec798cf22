/*
 * Image view that detects a long press when the finger lifts. onTouchEvent stores the down
 * position and time in fields, then on release checks elapsed time and isNearPressPoint before
 * calling the listener.
 */
package com.brasanix.circle.DiootoTag;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import me.panpf.sketch.SketchImageView;

//sketch加载的图片,长按事件
public class LongPressSketchImageView extends SketchImageView {
    OnLongPressListener longPressListener;
    /**
     * Reused for every gesture and overwritten on each down event, so a release is always compared
     * with the latest press.
     */
    PointF pressPoint=new PointF();
    long pressTime;

    public LongPressSketchImageView(Context context) {
        super(context);
    }

    public LongPressSketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongPressSketchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLongPressListener(OnLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                pressPoint.set(event.getX(),event.getY());
                pressTime=System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long now=System.currentTimeMillis();
                // Needs more than 500 ms and a distance under 25, where distance is the x offset
                // plus the y offset; e.g. pressing at (100,100), lifting at (110,108) after 600 ms
                // gives 18, so the listener fires.
                if(now-pressTime>500&& isNearPressPoint(event)) {
                    if(longPressListener!=null)
                        longPressListener.onLongPress();
                }
                break;
        }
        // The event always reaches the parent handling as well, so the view's normal touch
        // behavior is kept.
        return super.onTouchEvent(event);
    }
    //当前点击点在按压区域附近
    boolean isNearPressPoint(MotionEvent event){
        float differ=Math.abs(event.getX()-pressPoint.x)+Math.abs(event.getY()-pressPoint.y);
        if(differ<25)
            return true;
        return false;
    }
    public interface OnLongPressListener{
        void onLongPress();
    }
}

/*
 * Lets callers decide whether a parent may intercept this pager's gestures, and whether nested
 * pagers of the same type may claim horizontal swipes.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义viewpager，可以控制手势的事件是否可以向上传递
 */

public class ControlViewPager extends ViewPager {

    private boolean upwardPass = false;
    private boolean downPass = false;

    public ControlViewPager(@NonNull Context context) {
        this(context,null);
    }

    public ControlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //当前viewpager中要处理手势 不想让父View拦截 upwardPass  true 不让拦截
    public void setUpwardPass(boolean upward) {
        // Applies immediately and again on every intercept check; getParent() must be non-null, so
        // call it only after the view is attached.
        this.upwardPass = upward;
        getParent().requestDisallowInterceptTouchEvent(upwardPass);
    }

    //当前viewpager中要处理手势 不想让子View拦截 downPass  true 不让拦截
    public void setDownPass(boolean downPass) {
        this.downPass = downPass;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Re-asserted on each check because a ViewGroup clears the disallow flag when a new
        // gesture starts with ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(upwardPass);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager asks canScroll about its children before it starts dragging; returning false
        // for a nested ControlViewPager lets this pager take the swipe, and v != this keeps the
        // top-level check going to super.
        if (downPass && v != this && v instanceof ControlViewPager) {
            return false;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}

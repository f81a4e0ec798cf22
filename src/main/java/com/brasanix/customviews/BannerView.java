/*
 * A ViewPager whose swiping can be switched off. After setNoScroll(true), both intercepting and
 * handling touches return false, so drag gestures never start paging.
 */
package com.brasanix.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerView extends ViewPager {

    @SuppressLint("HandlerLeak")
    Handler handler = new BannerHandler(this);

    private boolean scrollDisabled = false;

    public BannerView(Context context) {
        super(context);

    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setNoScroll(boolean disabled){
        scrollDisabled = disabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(scrollDisabled){
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if(scrollDisabled){
            return false;
        }else{
            return super.onInterceptTouchEvent(arg0);
        }
    }
}

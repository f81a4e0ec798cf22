package com.brasanix.customviews.video;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager whose page can be dragged away to close it; the listener hears that it closed, or that
 * the page went back into place.
 */
public class BaseAnimCloseViewPager extends ViewPager {

    AnimCloseListener closeListener;

    public BaseAnimCloseViewPager(Context context) {
        super(context);
    }

    public BaseAnimCloseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimCloseListener(AnimCloseListener listener) {
        closeListener = listener;
    }

    public interface AnimCloseListener {
        void onClose(android.view.View view);

        void onRestore();
    }
}

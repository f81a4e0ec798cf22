package com.brasanix.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager the invitation posters are turned through.
 */
public class FlipViewPager extends ViewPager {

    public FlipViewPager(Context context) {
        super(context);
    }

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

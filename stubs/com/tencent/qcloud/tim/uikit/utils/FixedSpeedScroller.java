/* Stand-in for Tencent's TUIKit (not served): a pager scroller whose pages slide in a set time. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    private int duration = 500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}

package com.brasanix.customviews.likeview.like;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A one-line notice over the live show ("X joined", "X followed the host"), shown for two
 * seconds; type 1 (joining) and type 2 (following) have their own colours.
 */
public class NotificationView extends AppCompatTextView {

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public NotificationView(Context context) {
        super(context);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNotification(String text, int type) {
        setText(text);
        setBackgroundColor(type == 2 ? 0xCCFF5266 : 0x99000000);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 2000);
    }
}

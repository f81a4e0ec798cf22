package com.brasanix.customviews.likeview.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A short notice over the live picture, gone after two seconds; its colour tells its kind:
 * 1 someone came in, 2 followed the anchor, 3 liked, 4 a mute.
 */
public class NotificationView extends TextView {

    private static final long SHOWN = 2000;
    private static final int[] COLORS = {Color.parseColor("#9920CBA1"), Color.parseColor("#99FF6C3F"),
            Color.parseColor("#99FE2C40"), Color.parseColor("#99666666")};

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
        setBackgroundColor(COLORS[Math.max(1, Math.min(type, COLORS.length)) - 1]);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, SHOWN);
    }
}

package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scroll bar under a sideways list: a grey track and a thumb half its width that moves along it
 * as the list scrolls (0 at the start, 1 at the end).
 */
public class PagerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scrollX;

    public PagerIndicatorView(Context context) {
        super(context);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorScrollX(float fraction) {
        scrollX = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        float thumb = getWidth() / 2f;
        float left = (getWidth() - thumb) * scrollX;
        paint.setColor(0xFFFF5266);
        canvas.drawRoundRect(left, 0, left + thumb, getHeight(), radius, radius, paint);
    }
}

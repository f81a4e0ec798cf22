/*
 * Draws a centered row of max dots like a page indicator, with the dot at index current in the
 * active color and the rest in a translucent inactive color. Dot radius is half the view height
 * and the gap between dots is one diameter. Sizes are worked out lazily in onDraw whenever the
 * view size changes, and again in setMax.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class PointView extends View {
    int viewWidth, viewHeight, contentStartX, centerY;

    Paint paint = null;

    int dotRadius = 0;
    int contentSpan = 0;
    int current = 0;
    int max = 1;

    int activeColor = Color.parseColor("#ff412e");
    int inactiveColor = Color.parseColor("#4D000000");

    public PointView(Context context) {
        super(context);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        getContentWidth();
        invalidate();
    }

    private void getContentWidth() {
        // The span covers max dots plus max-1 gaps, each one diameter wide: radius 5 and max 3
        // give 10 * 5 = 50 px. Before the first draw, dotRadius and viewWidth are 0, so setMax
        // then leaves a span of 0 until onDraw recomputes it.
        contentSpan = dotRadius * 2 * (max * 2 - 1);
        contentStartX = (viewWidth - contentSpan) / 2;
        centerY = viewHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // lazily initialise sizes on the first draw and whenever the view size changes
        if (dotRadius == 0 || viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            dotRadius = viewHeight / 2;
            getContentWidth();
            paint = new Paint();
        }

        for (int i = 0; i < max; i++) {
            paint.setColor(current == i ? activeColor : inactiveColor);
            // Dot i is centered at contentStartX + r + 4r*i, so each center is two diameters past
            // the previous one. A current outside 0..max-1 leaves every dot inactive.
            canvas.drawCircle(contentStartX + dotRadius * (i * 4 + 1), centerY, dotRadius, paint);
        }

    }
}

/*
 * Animates three concentric stroked rings that grow from a small radius to a large one and then
 * wrap back, like a search pulse. onMeasure derives the center and radius range from the measured
 * size and spreads the starting radii evenly. Every onDraw draws each ring and then advances its
 * radius by ringSpeed, so the rings move one step per redraw. A SearchRingHandler built in the
 * constructor gets its first message on attach, and all its pending messages are removed on
 * detach.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class SearchRingView extends View {
    private int minRadius;
    private int maxRadius;
    private int ringCount = 3;
    private int width;
    private int height;
    private int centerX;
    private int centerY;

    private float[] radii;
    /**
     * Pixels added to each ring's radius after every draw.
     */
    private float ringSpeed = 10;


    private Paint paint;

    boolean running = true;
    Handler handler;

    public SearchRingView(Context context) {
        this(context, null);
    }

    public SearchRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new SearchRingHandler(this);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        radii = new float[ringCount];
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setARGB(255, 222, 222, 222);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height is 0 until the first measure, when all radii are still 0, so nothing is drawn.
        if (height == 0) {
            return;
        }
        for (int i = 0; i < radii.length; i++) {
            float radius = radii[i];
            RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // A start angle of 360 with a sweep of 360 draws a full circle.
            canvas.drawArc(oval, 360, 360, false, paint);
            // grow the ring, wrapping back to the minimum radius past the maximum
            radius += ringSpeed;
            if (radius > maxRadius) {
                radius = minRadius;
            }
            radii[i] = radius;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The largest ring reaches 1.2 times half the height, so it extends past the top and
        // bottom and is cut off; height 200 gives max 120 and min 20. height / 2 is integer
        // division done first.
        maxRadius = (int) (height / 2 * 1.2);
        minRadius = height / 2 / 5;
        centerX = width / 2;
        centerY = height / 2;

        // Even spacing of the start radii: (120 - 20) / 3 = 33 gives rings at 20, 53 and 86.
        int s = (maxRadius - minRadius) / ringCount;
        for (int i = 0; i < ringCount; i++) {
            radii[i] = minRadius + i * s;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first message starts the handler's redraw loop.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token removes every pending callback and message, so nothing keeps arriving for
        // the view after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}

/*
 * Fades one line segment and draws it with its own stroke paint. applyTransformation turns the
 * animation's progress into paint alpha, and drawLine uses that paint, so each draw shows the
 * current fade.
 */
package com.scwang.smartrefresh.header.line;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    // --- PUBLICS ---
    public int index;
    public PointF center;
    public float jitter;

    // --- PROTECTED ---
    protected final Paint paint = new Paint();
    protected float fromAlpha = 1f;
    protected float toAlpha = 0.4f;
    protected PointF startVector;
    protected PointF endVector;

    public LineAnimation(int index, PointF p1, PointF p2, int color, int width) {
        this.index = index;
        // With p1 at (0,0) and p2 at (10,4), the center is (5,2) and the vectors are (-5,-2) and
        // (5,2). drawLine therefore draws around the origin, landing on p1 to p2 only with the
        // canvas moved to the center.
        this.center = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
        this.startVector = new PointF(p1.x - center.x, p1.y - center.y);
        this.endVector = new PointF(p2.x - center.x, p2.y - center.y);

        setLineColor(color);
        setLineWidth(width);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }


    public void setLineWidth(int linewidth) {
        paint.setStrokeWidth(linewidth);
    }


    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
    }


    public void randomizeJitter(int maxJitter) {

        Random rand = new Random();

        // nextInt gives 0 to maxJitter - 1, so jitter falls between 1 and maxJitter; maxJitter
        // must be positive or nextInt throws.
        jitter = (float) -rand.nextInt(maxJitter) + maxJitter;
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float alpha = fromAlpha;
        // A linear blend: fading from 1 to 0.4, time 0.5 gives 0.7.
        alpha += ((toAlpha - fromAlpha) * interpolatedTime);
        applyAlpha(alpha);
    }

    public void startFade(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        start();
    }

    public void applyAlpha(float alpha) {
        // An alpha of 0.4 becomes 102 out of 255.
        paint.setAlpha((int) (255 * alpha));
    }

    public void drawLine(Canvas c) {
        c.drawLine(startVector.x, startVector.y, endVector.x, endVector.y, paint);
    }
}

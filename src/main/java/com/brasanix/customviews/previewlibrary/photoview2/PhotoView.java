/*
 * Draws its picture through an image matrix built in apply: the picture is first fitted and
 * centred in the view, then the zoom matrix is applied on top in view coordinates. The gesture
 * detectors change zoom and scale together and then call apply; a new drawable resets both.
 */
package com.brasanix.customviews.previewlibrary.photoview2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view whose picture fits the view and can be zoomed (pinch, or double tap to go
 * between 1x and 2x, up to 3x) and moved while zoomed.
 */
public class PhotoView extends AppCompatImageView {

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom factor held by zoom, kept between 1 and 3; it must change together with zoom.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total, then turns it back into a step: at scale 2.5 with a
                // gesture factor of 1.5, 3.75 is clamped to 3, so the step is 3 / 2.5 = 1.2.
                float factor = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    // Zooming back out shows the whole picture again, wherever it was moved to.
                    zoom.reset();
                    scale = 1f;
                } else {
                    scale *= 2f;
                    zoom.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before this class's field initialisers run, so
        // zoom may still be null here.
        if (zoom == null) {
            return;
        }
        zoom.reset();
        scale = 1f;
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    /** The picture fitted to the view, then zoomed. */
    private void apply() {
        Drawable drawable = getDrawable();
        // With no drawable, no laid-out width or no intrinsic size there is nothing to fit;
        // onSizeChanged calls apply again once the view has a size.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // A 1080x1920 view and a 540x540 picture give fit = min(2, 3.56) = 2, and the offsets
        // centre it: (1080 - 1080) / 2 = 0 across and (1920 - 1080) / 2 = 420 down.
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}

/*
 * Stand-in for ImageZoomer of Sketch 2.x (not served by the registry): zooms its ImageView's
 * picture, fitted to the view at scale 1, by double tap (1x and 2x) and pinch (1x to 4x), moves it
 * while zoomed, and tells its listeners of each change. Unzoomed, and while the parent may
 * intercept at the edges, the parent (a pager) keeps its swipes.
 */
package me.panpf.sketch.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageZoomer {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final BlockDisplayer blockDisplayer = new BlockDisplayer();
    private final List<OnMatrixChangeListener> listeners = new ArrayList<>();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private boolean allowParentInterceptOnEdge = true;

    public interface OnMatrixChangeListener {
        void onMatrixChanged(ImageZoomer zoomer);
    }

    public ImageZoomer(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The zoom jumps at once here; Sketch's zoomer animates the change.
                float factor = (getZoomScale() > 1.01f ? 1f : 2f) / getZoomScale();
                zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoomScale() > 1.01f) {
                    // The picture is not held inside the view when moved here, and a drag ends
                    // with no fling; Sketch's zoomer checks the bounds after each move and flings.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getZoomScale() * detector.getScaleFactor()));
                float factor = scale / getZoomScale();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        reset();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public BlockDisplayer getBlockDisplayer() {
        return blockDisplayer;
    }

    public void addOnMatrixChangeListener(OnMatrixChangeListener listener) {
        listeners.add(listener);
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public float getZoomScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn in the view now. */
    public void getDrawRect(RectF rect) {
        Drawable drawable = imageView.getDrawable();
        rect.set(0, 0, drawable == null ? 0 : drawable.getIntrinsicWidth(), drawable == null ? 0 : drawable.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
    }

    /** Back to scale 1, the picture fitted in the middle of the view. */
    public void reset() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && imageView.getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        apply();
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        if (imageView.getParent() != null) {
            // While zoomed in, the parent never gets the swipe here, even at an edge; Sketch's
            // zoomer hands the swipe to the parent once the picture's edge is reached, if
            // allowParentInterceptOnEdge is set.
            imageView.getParent().requestDisallowInterceptTouchEvent(getZoomScale() > 1.01f || !allowParentInterceptOnEdge);
        }
        return true;
    }

    private void apply() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(matrix);
        for (OnMatrixChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMatrixChanged(this);
        }
    }
}

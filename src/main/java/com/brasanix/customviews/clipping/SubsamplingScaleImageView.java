/*
 * setImage reads the file's size, picks a power-of-two sample size and decodes. checkReady fits
 * the picture to the cover rectangle once both a bitmap and a laid-out size exist. From then on,
 * scale and vTranslate map source to view as view = source * scale + vTranslate, and every pinch,
 * drag, quick scale and animation changes only those two values, then calls fitToBounds and
 * invalidates. Taps, double taps and flings go to the gesture detectors, while drags are measured
 * against the start snapshots kept in the fields. Handler message 1, posted 600 ms after one
 * finger lands, is removed on any move, second finger or lift.
 */
package com.brasanix.customviews.clipping;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Shows one picture from a file, decoded at a sample size that keeps it within MAX_SIDE pixels,
 * and lets the user pan it (one finger, fling), zoom it (two fingers, double tap, double tap and
 * drag) and long-press it. Coordinates: "source" is the picture's own pixels, "view" this view's.
 * The picture always covers the cover rectangle (the whole view unless set).
 */
public class SubsamplingScaleImageView extends View {

    static final int MAX_SIDE = 2048;
    static final int EASE_OUT_QUAD = 1;

    boolean panEnabled = true;
    boolean zoomEnabled = true;
    boolean quickScaleEnabled = true;
    /**
     * Set once checkReady has fitted scale and vTranslate to the current bitmap and cover;
     * drawing, cropping and gestures wait for it.
     */
    boolean readySent;

    Bitmap bitmap;
    /**
     * A power of two: the bitmap is that many times smaller per side, while sWidth and sHeight
     * keep the file's full size.
     */
    int sampleSize = 1;
    int sWidth;
    int sHeight;
    final RectF cover = new RectF();
    float scale;
    float maxScale = 2f;
    PointF vTranslate;

    boolean isZooming;
    boolean isPanning;
    boolean isQuickScaling;
    boolean quickScaleMoved;
    int maxTouchCount;
    PointF vCenterStart;
    PointF vTranslateStart;
    float scaleStart;
    float vDistStart;
    float quickScaleLastDistance;
    PointF quickScaleSCenter;
    PointF quickScaleVStart;
    PointF quickScaleVLastPoint;

    GestureDetector detector;
    GestureDetector singleDetector;
    OnLongClickListener onLongClickListener;
    final Handler handler = new Handler(new LongPressHandler(this));
    ValueAnimator anim;
    boolean animInterruptible = true;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGestureDetector(context);
        singleDetector = new GestureDetector(context, new SingleTapListener(this));
    }

    /** Loads the picture at path, or shows nothing if it can't be read. */
    public void setImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        sWidth = options.outWidth;
        sHeight = options.outHeight;
        sampleSize = 1;
        // Example: a 5000x3000 file gives 5000 and then 2500, both over 2048, then 1250, so
        // sampleSize is 4. A file that can't be read gives sizes that aren't positive, so the loop
        // stops at 1 and the bitmap stays null.
        while (Math.max(sWidth, sHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        bitmap = sWidth > 0 && sHeight > 0 ? BitmapFactory.decodeFile(path, options) : null;
        readySent = false;
        // vTranslate is cleared with the old picture. If the view has no size yet, checkReady
        // returns and onSizeChanged fits the picture later.
        vTranslate = null;
        checkReady();
    }

    /** The view rectangle the picture must always cover; a new one fits the picture to it again. */
    void setCover(RectF rect) {
        // An equal rectangle is ignored, so a caller that sets the cover on every layout pass
        // doesn't reset the user's pan and zoom.
        if (!rect.equals(cover)) {
            cover.set(rect);
            readySent = false;
            checkReady();
        }
    }

    private void checkReady() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (cover.isEmpty()) {
            cover.set(0, 0, getWidth(), getHeight());
        }
        // Starts at the smallest scale that covers, centred on the cover. Example: 4000x3000 under
        // a 1000x1000 cover gives max(0.25, 0.333) = 0.333, a 1333x1000 picture at x = 500 - 666.7
        // = -166.7.
        scale = minScale();
        vTranslate = new PointF(cover.centerX() - sWidth * scale / 2, cover.centerY() - sHeight * scale / 2);
        readySent = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        checkReady();
    }

    float minScale() {
        // The larger of the two fits, so the picture covers both directions and overflows in one.
        return Math.max(cover.width() / sWidth, cover.height() / sHeight);
    }

    /** Keeps the scale within its limits and the picture over the cover rectangle. */
    void fitToBounds() {
        // The upper limit is twice the double-tap target: with maxScale 2, that is 4 times the
        // fitted scale.
        scale = Math.max(minScale(), Math.min(scale, minScale() * maxScale * 2));
        float width = sWidth * scale;
        float height = sHeight * scale;
        // After the scale clamp the picture is at least as wide as the cover, so this range is
        // never empty and the picture's edges stay outside the cover's edges.
        vTranslate.x = Math.max(cover.right - width, Math.min(vTranslate.x, cover.left));
        vTranslate.y = Math.max(cover.bottom - height, Math.min(vTranslate.y, cover.top));
    }

    public PointF viewToSourceCoord(PointF vxy) {
        return new PointF((vxy.x - vTranslate.x) / scale, (vxy.y - vTranslate.y) / scale);
    }

    /** The part of the decoded bitmap under a view rectangle, or null before the picture shows. */
    Bitmap getBitmapUnder(RectF viewRect) {
        if (!readySent) {
            return null;
        }
        PointF start = viewToSourceCoord(new PointF(viewRect.left, viewRect.top));
        PointF end = viewToSourceCoord(new PointF(viewRect.right, viewRect.bottom));
        // Dividing by sampleSize turns source coordinates into decoded-bitmap pixels. Clamping
        // absorbs rounding at the edges, and an empty area returns null, since createBitmap
        // rejects a zero size.
        int left = Math.max(0, Math.round(start.x / sampleSize));
        int top = Math.max(0, Math.round(start.y / sampleSize));
        int right = Math.min(bitmap.getWidth(), Math.round(end.x / sampleSize));
        int bottom = Math.min(bitmap.getHeight(), Math.round(end.y / sampleSize));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!readySent) {
            return;
        }
        matrix.reset();
        // The bitmap is sampleSize times smaller than the source, so it is drawn sampleSize times
        // larger to line up with source coordinates.
        matrix.postScale(scale * sampleSize, scale * sampleSize);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    void setGestureDetector(Context context) {
        detector = new GestureDetector(context, new FlingAndTapListener(this, context));
    }

    /** Zooms in to the double tap point, or back out when already zoomed in. */
    void doubleTapZoom(PointF sCenter, PointF vFocus) {
        // Below 1.5 times the fitted scale it zooms to maxScale times it, otherwise back out. With
        // maxScale 2, at 1.2x it goes to 2x and at 1.6x it goes to 1x.
        float target = scale < minScale() * 1.5f ? minScale() * maxScale : minScale();
        AnimationBuilder builder = new AnimationBuilder(target, sCenter, vFocus);
        builder.withInterruptible(false);
        builder.start();
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // Kept here instead of going to View, so View's own long press never fires it;
        // setSuperOnLongClickListener reaches View's version.
        onLongClickListener = listener;
    }

    void setSuperOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-interruptible animation swallows every event until its last frame clears anim; any
        // other animation is cancelled by the new touch.
        if (anim != null && !animInterruptible) {
            return true;
        }
        if (anim != null) {
            anim.cancel();
            anim = null;
        }
        if (!readySent) {
            return singleDetector.onTouchEvent(event);
        }
        // A gesture the detector consumes ends all drag state here. The check is skipped while
        // quick scaling, so that drag keeps reaching onMove.
        if (!isQuickScaling && detector.onTouchEvent(event)) {
            isZooming = false;
            isPanning = false;
            maxTouchCount = 0;
            return true;
        }
        int touchCount = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                maxTouchCount = Math.max(maxTouchCount, touchCount);
                vTranslateStart = new PointF(vTranslate.x, vTranslate.y);
                if (touchCount >= 2 && zoomEnabled) {
                    scaleStart = scale;
                    vDistStart = distance(event);
                    vCenterStart = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    handler.removeMessages(1);
                } else if (!isQuickScaling) {
                    vCenterStart = new PointF(event.getX(), event.getY());
                    handler.sendEmptyMessageDelayed(1, 600);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // maxTouchCount is 0 after a consumed gesture or a last lift, so moves that follow
                // are ignored.
                if (maxTouchCount > 0) {
                    onMove(event, touchCount);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                handler.removeMessages(1);
                if (isQuickScaling) {
                    isQuickScaling = false;
                    // A double tap and hold that never moved over 10 px acts as a plain double-tap
                    // zoom.
                    if (!quickScaleMoved) {
                        doubleTapZoom(quickScaleSCenter, vCenterStart);
                    }
                }
                // Lifting one of two fingers turns the pinch into a pan by the finger left.
                // getActionIndex is the lifting finger, so the other index is kept, and the pan is
                // measured from this point.
                if (touchCount == 2 && (isZooming || isPanning)) {
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    isZooming = false;
                    isPanning = true;
                    vTranslateStart = new PointF(vTranslate.x, vTranslate.y);
                    vCenterStart = new PointF(event.getX(remaining), event.getY(remaining));
                } else if (touchCount == 1) {
                    isZooming = false;
                    isPanning = false;
                    maxTouchCount = 0;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onMove(MotionEvent event, int touchCount) {
        if (touchCount >= 2 && zoomEnabled) {
            float vDistEnd = distance(event);
            PointF vCenterEnd = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            // A pinch starts only after the finger distance or midpoint moves over 5 px, unless
            // panning already.
            if (isPanning || Math.abs(vDistEnd - vDistStart) > 5 || pointDistance(vCenterStart, vCenterEnd) > 5) {
                isZooming = true;
                isPanning = true;
                // Scale follows the ratio of finger distances, and the source point under the
                // start midpoint follows the current midpoint. Example: scale 1 with distance 100
                // going to 200 gives scale 2, and a midpoint 300 px right of vTranslateStart now
                // sits 600 px right of it.
                scale = vDistEnd / vDistStart * scaleStart;
                float leftNow = (vCenterStart.x - vTranslateStart.x) * (scale / scaleStart);
                float topNow = (vCenterStart.y - vTranslateStart.y) * (scale / scaleStart);
                vTranslate.x = vCenterEnd.x - leftNow;
                vTranslate.y = vCenterEnd.y - topNow;
                handler.removeMessages(1);
                fitToBounds();
                invalidate();
            }
        } else if (isQuickScaling) {
            // Dragging down zooms in: a drag of half the view's height doubles the start scale,
            // while dragging up shrinks it until fitToBounds stops it. The source point under the
            // start stays at its start view point.
            float dy = event.getY() - quickScaleVStart.y;
            quickScaleMoved = quickScaleMoved || Math.abs(dy) > 10;
            quickScaleLastDistance = Math.abs(dy);
            scale = scaleStart * (1 + dy / (getHeight() / 2f));
            vTranslate.x = quickScaleVStart.x - quickScaleSCenter.x * scale;
            vTranslate.y = quickScaleVStart.y - quickScaleSCenter.y * scale;
            quickScaleVLastPoint = new PointF(event.getX(), event.getY());
            fitToBounds();
            invalidate();
        } else if (!isZooming) {
            float dx = event.getX() - vCenterStart.x;
            float dy = event.getY() - vCenterStart.y;
            // A 5 dp slop must be passed before a drag counts as a pan; after that, every move
            // follows the finger.
            float slop = 5 * getResources().getDisplayMetrics().density;
            if (isPanning || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                handler.removeMessages(1);
                isPanning = true;
                if (panEnabled) {
                    vTranslate.x = vTranslateStart.x + dx;
                    vTranslate.y = vTranslateStart.y + dy;
                    fitToBounds();
                    invalidate();
                }
            }
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float pointDistance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * Moves (and zooms) the picture so that a source point ends at a view point (the cover's
     * centre unless given), over half a second.
     */
    final class AnimationBuilder {

        private final float targetScale;
        private final PointF sCenter;
        private final PointF vFocus;
        private int easing = EASE_OUT_QUAD;
        private boolean interruptible = true;

        AnimationBuilder(PointF sCenter) {
            this(scale, sCenter, null);
        }

        AnimationBuilder(float targetScale, PointF sCenter, PointF vFocus) {
            this.targetScale = targetScale;
            this.sCenter = sCenter;
            this.vFocus = vFocus;
        }

        AnimationBuilder withEasing(int easing) {
            this.easing = easing;
            return this;
        }

        AnimationBuilder withInterruptible(boolean interruptible) {
            this.interruptible = interruptible;
            return this;
        }

        /** Who started the animation; nothing here tells the origins apart. */
        AnimationBuilder withOrigin(int origin) {
            return this;
        }

        void start() {
            final float startScale = scale;
            final PointF startTranslate = new PointF(vTranslate.x, vTranslate.y);
            final PointF focus = vFocus != null ? vFocus : new PointF(cover.centerX(), cover.centerY());
            // Puts sCenter at focus at the target scale, by view = source * scale + vTranslate.
            final PointF endTranslate = new PointF(focus.x - sCenter.x * targetScale, focus.y - sCenter.y * targetScale);
            // The old animation is cancelled without jumping to its end, so the new one starts
            // from wherever the picture is.
            if (anim != null) {
                anim.cancel();
            }
            animInterruptible = interruptible;
            anim = ValueAnimator.ofFloat(0f, 1f);
            anim.setDuration(500);
            anim.setInterpolator(easing == EASE_OUT_QUAD ? new DecelerateInterpolator() : new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = animation.getAnimatedFraction();
                    scale = startScale + (targetScale - startScale) * f;
                    vTranslate.x = startTranslate.x + (endTranslate.x - startTranslate.x) * f;
                    vTranslate.y = startTranslate.y + (endTranslate.y - startTranslate.y) * f;
                    // Clamping every frame keeps the cover filled, so the picture may stop short
                    // of endTranslate.
                    fitToBounds();
                    invalidate();
                    if (f >= 1f) {
                        anim = null;
                    }
                }
            });
            anim.start();
        }
    }
}

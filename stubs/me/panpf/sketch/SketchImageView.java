/*
 * Stand-in for SketchImageView of Sketch 2.x (me.panpf.sketch), which the registry does not
 * serve: an ImageView that shows the image of an address, cut to its options' size and outline,
 * and with zoom on can be zoomed by double tap and pinch and moved while zoomed.
 */
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.LoadListener;
import me.panpf.sketch.request.LoadResult;
import me.panpf.sketch.request.Resize;
import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends ImageView {
    private final DisplayOptions options = new DisplayOptions();
    private ImageZoomer zoomer;
    private String uri;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    /** Loads the image of this address and shows it, unless another was asked for meanwhile. */
    public void displayImage(final String uri) {
        // A newer call here only makes the older load's result be dropped when it arrives, while
        // that load still runs to its end; Sketch cancels the view's earlier request instead.
        this.uri = uri;
        final Resize size = options.getShapeSize() != null ? options.getShapeSize() : options.getResize();
        // Nothing is kept in memory here, so each call fetches and decodes the file again; Sketch
        // keeps decoded images in a memory cache.
        Sketch.with(getContext()).load(uri, new LoadListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onCompleted(LoadResult result) {
                if (Objects.equals(uri, SketchImageView.this.uri)) {
                    Bitmap bitmap = size == null ? result.getBitmap() : cut(result.getBitmap(), size);
                    setImageDrawable(options.getShaper() != null ? options.getShaper().shape(getResources(), bitmap)
                            : new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onError(ErrorCause cause) {
            }

            @Override
            public void onCanceled(CancelCause cause) {
            }
        }).resize(size).commit();
    }

    /** Scales the bitmap into the size: to cover and cut the middle for CENTER_CROP, else to fit. */
    private static Bitmap cut(Bitmap bitmap, Resize size) {
        float scaleX = size.getWidth() / (float) bitmap.getWidth();
        float scaleY = size.getHeight() / (float) bitmap.getHeight();
        if (size.getScaleType() != ScaleType.CENTER_CROP) {
            float scale = Math.min(scaleX, scaleY);
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        float scale = Math.max(scaleX, scaleY);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(size.getWidth(), Math.round(bitmap.getWidth() * scale)),
                Math.max(size.getHeight(), Math.round(bitmap.getHeight() * scale)), true);
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - size.getWidth()) / 2,
                (scaled.getHeight() - size.getHeight()) / 2, size.getWidth(), size.getHeight());
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled && zoomer == null) {
            zoomer = new ImageZoomer(this);
        } else if (!enabled && zoomer != null) {
            zoomer = null;
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public boolean isZoomEnabled() {
        return zoomer != null;
    }

    public ImageZoomer getZoomer() {
        return zoomer;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomer != null) {
            zoomer.reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomer != null) {
            zoomer.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomer != null ? zoomer.onTouchEvent(event) | super.onTouchEvent(event) : super.onTouchEvent(event);
    }
}

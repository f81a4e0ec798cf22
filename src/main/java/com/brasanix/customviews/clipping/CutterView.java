package com.brasanix.customviews.clipping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brasanix.customviews.R;

/**
 * Crops a picture: the picture pans and zooms under a fixed frame of the given width:height ratio
 * (1:1 unless set), the area outside the frame is masked, and getClippedBitmap gives what the
 * frame holds.
 */
public class CutterView extends FrameLayout {

    private final SubsamplingScaleImageView imageView;
    private final View maskTop;
    private final View maskBottom;
    private final View maskLeft;
    private final View maskRight;
    private float ratio = 1f;
    final RectF frame = new RectF();

    public CutterView(Context context) {
        this(context, null);
    }

    public CutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cutter_view, this, true);
        imageView = findViewById(R.id.cutter_image);
        maskTop = findViewById(R.id.ymage_cutter_mask_top);
        maskBottom = findViewById(R.id.ymage_cutter_mask_bottom);
        maskLeft = findViewById(R.id.ymage_cutter_mask_left);
        maskRight = findViewById(R.id.ymage_cutter_mask_right);
    }

    /** The frame's width:height, as "w:h"; anything else keeps 1:1. */
    public void setRatio(String ratioText) {
        ratio = 1f;
        if (ratioText != null) {
            String[] parts = ratioText.split(":");
            try {
                float w = Float.parseFloat(parts[0]);
                float h = Float.parseFloat(parts[1]);
                if (w > 0 && h > 0) {
                    ratio = w / h;
                }
            } catch (RuntimeException ignored) {
                // not a w:h pair
            }
        }
        requestLayout();
    }

    public void setSrc(String path) {
        imageView.setImage(path);
    }

    /** What the frame holds, in the picture's decoded pixels; null before the picture shows. */
    public Bitmap getClippedBitmap() {
        return imageView.getBitmapUnder(frame);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        float frameWidth = width;
        float frameHeight = width / ratio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
        maskTop.layout(0, 0, width, (int) frame.top);
        maskBottom.layout(0, (int) frame.bottom, width, height);
        maskLeft.layout(0, (int) frame.top, (int) frame.left, (int) frame.bottom);
        maskRight.layout((int) frame.right, (int) frame.top, width, (int) frame.bottom);
        imageView.setCover(frame);
    }
}

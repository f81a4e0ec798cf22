/*
 * Draws a blurred copy of another view, with an overlay colour painted on top. On each draw,
 * updateBuffers rebuilds a downscaled input bitmap, a shrinking canvas and RenderScript
 * allocations whenever the target's size or the downsample factor changes. renderBlur then paints
 * the target into that canvas and runs the intrinsic blur once. onDraw scales the result back up
 * at the target's offset. blurDone caches the blurred bitmap until the buffers are rebuilt. The
 * RenderScript context is destroyed on detach and recreated on attach.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 这个类是直接继承于View的，而不是PlxBlurringView，如果实现没有背景图片的时候也可以加载背景色的模糊效果
 */
public class BlurringView extends View {
    private Bitmap inputBitmap;
    private Bitmap outputBitmap;
    private Canvas canvas;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private int lastWidth;
    private int lastHeight;
    private int blurRadius;

    /**
     * blurRadius(1~25):模糊半径，半径越大，图片模糊度越高<br/>
     * downsampleFactor(>0):像素跨度，跨度越大，运行效率越高,但是模糊效果可能越不细腻<br/>
     * overlayColor:图片蒙上一层背景色
     */
    private int downsampleFactor; // downsampling factor
    private int overlayColor; // optional color to be drawn on top of the blurred image
    private boolean dirty; // buffers need to be recreated
    private int cropHeight; //截取View底下的一部分高度
    private View blurredView; // View behind the one we are drawing on
    /**
     * Set after one blur and cleared in this class only when updateBuffers rebuilds the buffers,
     * so later content changes in the blurred view are not redrawn until its size or the factor
     * changes.
     */
    boolean blurDone = false;


    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultColor = Color.parseColor("#50FFFFFF"); //半透明白色
        // RenderScript must exist before setBlurRadius runs, because that setter calls into
        // blurScript.
        initRenderScript(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        setBlurRadius(ta.getInt(R.styleable.PxBlurringView_blurRadius, 11));//默认模糊半径是11
        setDownsampleFactor(ta.getInt(R.styleable.PxBlurringView_downsampleFactor, 6));//默认跨度6个像素
        setOverlayColor(ta.getColor(R.styleable.PxBlurringView_overlayColor, defaultColor));
        ta.recycle();
    }

    /**
     * Sets the View, whos content will be blurred in the background of this View
     *
     * @param blurredView   The view whose content is blurred.
     * @param cropBottomDp  截取底部的高度(dp)，-1 表示不截取
     */
    public void setBlurredView(View blurredView, int cropBottomDp) {
        // A cropBottomDp of -1 turns cropping off; any other value is read as a height in dp.
        this.blurredView = blurredView;
        this.cropHeight = cropBottomDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) {
            // If bitmap creation fails, only the overlay colour is drawn.
            if (updateBuffers()) {
                renderBlur();
                canvas.save();
                // Moves to the target view's position relative to this view, then scales by the
                // factor so the small bitmap covers the target's full size; with factor 6, a
                // 60px-wide bitmap spans 360px.
                canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(outputBitmap, 0, 0, null);
                canvas.restore();
            }
            canvas.drawColor(overlayColor);
        }
    }

    public static int dpToPx(Context context, float dps) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Sets the blur radius of this View. The radius must be in the range 1 to 25.
     */
    public void setBlurRadius(int blurRadius) {
        // The radius is also stored so onAttachedToWindow can apply it again to a recreated
        // script.
        blurScript.setRadius(blurRadius);
        this.blurRadius = blurRadius;
    }

    /**
     * Sets the amount by which this View downsamples the background. The scale factor must be greater than 0. The default is 6.
     * This can be increased for improved performance at the cost of visual quality. A value of 1 results in no downsampling.
     */
    public void setDownsampleFactor(int downsampleFactor) {
        if (downsampleFactor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        // Only a real change marks the buffers dirty, which makes updateBuffers rebuild them on
        // the next draw.
        if (this.downsampleFactor != downsampleFactor) {
            this.downsampleFactor = downsampleFactor;
            dirty = true;
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    private void initRenderScript(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    /**
     * 准备缓冲区，成功时返回true
     */
    protected boolean updateBuffers() {
        int width = blurredView.getWidth();
        int height = blurredView.getHeight();

        if (canvas == null || dirty || lastWidth != width || lastHeight != height) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;

            // Rounds down to a multiple of 4 and then adds 4. With width 1000 and factor 6, 166
            // becomes 166-2+4 = 168. A value already divisible by 4 still gains 4, so 164 also
            // becomes 168.
            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;
            // 宽高对齐到4的倍数
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;
            // The bitmaps are kept when the aligned size is unchanged. The canvas and allocations
            // are always rebuilt below.
            if (outputBitmap == null || outputBitmap.getWidth() != scaledWidth || outputBitmap.getHeight() != scaledHeight) {
                inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (inputBitmap == null) {
                    return false;
                }
                outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (outputBitmap == null) {
                    return false;
                }
            }
            // A new canvas is needed so its scale matches the current factor. The old allocations
            // are destroyed before new ones bound to inputBitmap are made.
            canvas = new Canvas(inputBitmap);
            canvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output allocation copies the input's type, so the blur writes a result of the
            // same size.
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            blurDone = false;
        }
        return true;
    }


    private void renderBlur() {
        if (!blurDone) {
            // Starts from the target's solid background colour, so a view with only a colour
            // background still blurs to that colour. Otherwise the bitmap starts fully
            // transparent.
            if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                inputBitmap.eraseColor(((ColorDrawable) (blurredView.getBackground())).getColor());
            } else {
                inputBitmap.eraseColor(0);
            }
            blurredView.draw(canvas);
            // cropHeight is in dp, so it is converted to pixels and then to the downscaled size;
            // 60dp at density 2 is 120px, and 120 / 6 gives 20 rows.
            if(cropHeight != -1){
                blur(dpToPx(getContext(), cropHeight) / downsampleFactor);
            }else{
                blur(cropHeight);
            }
            blurDone = true;
        }
    }

    /**
     * 裁剪Bitmap底部的一部分
     *
     * @param origin     原图
     * @param cropHeight 截取从下到上的高度值
     */
    private Bitmap cropBitmap(Bitmap origin, int cropHeight) {
        if (null == origin) {
            return null;
        }
        int width = origin.getWidth();
        // Keeps the bottom cropHeight rows, so cropHeight must be positive and no larger than the
        // bitmap height, or createBitmap throws. The source bitmap is recycled when a different
        // bitmap comes back.
        Bitmap clip = Bitmap.createBitmap(origin, 0, origin.getHeight() - cropHeight, width, cropHeight, null, false);
        if (null != origin && !origin.equals(clip)
                && !origin.isRecycled()) {
            origin.recycle();
        }
        return clip;
    }

    /**
     * 模糊图片
     *
     * @param cropPx 截取图片的高度值，-1 表示不截取
     */
    protected void blur(int cropPx) {
        // Exceptions are printed and swallowed, so onDraw still draws whatever outputBitmap holds.
        try {
            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outputBitmap);
            if (cropPx != -1) {
                outputBitmap = cropBitmap(outputBitmap, cropPx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A rebuild happens only after a detach destroyed the context. The radius is set again,
        // allocations tied to the old context are dropped, and dirty makes updateBuffers recreate
        // them.
        if (renderScript == null) {
            initRenderScript(getContext());
            blurScript.setRadius(blurRadius);
            inputAllocation = null;
            outputAllocation = null;
            dirty = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The RenderScript context is destroyed here and recreated in onAttachedToWindow.
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}

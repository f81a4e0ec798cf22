/*
 * Image view that clips its content to a rectangle inside the padding, with each corner rounded by
 * its own radius. Radii come from styled attributes at construction, with each corner falling back
 * to roundTotal, or later from setCornerRadii. Both paths treat the values as dp, convert them to
 * pixels and store them in the eight-element layout Path.addRoundRect expects.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.brasanix.tools.util.DensityUtils;

public class RoundImageView extends android.support.v7.widget.AppCompatImageView {
    private float[] cornerRadii;

    /**
     * Default radius for all four corners in dp, read only in the constructor; changing this field
     * afterwards does not affect drawing.
     */
    public float roundTotal = 0 ;
    private boolean right;

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);

        // roundTotal is read first so it can serve as every corner's default: roundTotal 8 with
        // only leftTopRound set to 0 gives three 8 dp corners and a square top-left.
        this.roundTotal = a.getFloat(R.styleable.RoundImageView_roundTotal,roundTotal);
        float leftTopRound = a.getFloat(R.styleable.RoundImageView_leftTopRound,roundTotal);
        float rightTopRound = a.getFloat(R.styleable.RoundImageView_rightTopRound,roundTotal);
        float leftBottomRound = a.getFloat(R.styleable.RoundImageView_leftBottomRound,roundTotal);
        float rightBottomRound = a.getFloat(R.styleable.RoundImageView_rightBottomRound,roundTotal);


        leftTopRound = DensityUtils.dp2pxFloat(context, leftTopRound);
        rightTopRound = DensityUtils.dp2pxFloat(context, rightTopRound);
        leftBottomRound = DensityUtils.dp2pxFloat(context, leftBottomRound);
        rightBottomRound = DensityUtils.dp2pxFloat(context, rightBottomRound);
        // The order is top-left, top-right, bottom-right, bottom-left, each given twice as the x
        // and y radius, so every corner is a circular arc.
        cornerRadii = new float[]{leftTopRound, leftTopRound, rightTopRound, rightTopRound, rightBottomRound, rightBottomRound, leftBottomRound, leftBottomRound};


        a.recycle();
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Arguments are in dp and come in the order left-top, right-top, left-bottom, right-bottom.
     * The array below holds bottom-right before bottom-left.
     */
    public void setCornerRadii(float leftTopRound, float rightTopRound, float leftBottomRound, float rightBottomRound) {

        leftTopRound = DensityUtils.dp2pxFloat(getContext(), leftTopRound);
        rightTopRound = DensityUtils.dp2pxFloat(getContext(), rightTopRound);
        leftBottomRound = DensityUtils.dp2pxFloat(getContext(), leftBottomRound);
        rightBottomRound = DensityUtils.dp2pxFloat(getContext(), rightBottomRound);
        cornerRadii = new float[]{leftTopRound, leftTopRound, rightTopRound, rightTopRound, rightBottomRound, rightBottomRound, leftBottomRound, leftBottomRound};

        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Path pa = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // clip the drawing to a rounded rectangle inside the padding
        RectF rectF = new RectF(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
        pa.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is cut by the path. The background
        // is drawn by View.draw before onDraw, so it is not clipped.
        canvas.clipPath(pa);
        super.onDraw(canvas);
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}

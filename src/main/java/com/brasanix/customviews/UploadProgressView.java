/*
 * Draws a translucent pie wedge over its bounds to show the part of an upload that is not done
 * yet, optionally clipped to a rounded rectangle. onMeasure sizes a square around the view's
 * centre whose half-side is half the diagonal, so the wedge reaches every corner. setSweepAngle
 * turns a progress angle into the remaining sweep, or hides the view when the angle is out of
 * range. onDraw clips to the corner path, if one was set, before drawing the wedge.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import com.brasanix.tools.util.DensityUtils;

/**
 * 用来显示上传进度
 */

public class UploadProgressView extends View {
    private Paint paint;
    private int progressColor;//进度的颜色
    private int arcTop;//弧形（矩形）的上角坐标
    private int arcLeft;//弧形的左角坐标
    private int arcRight;//弧形的右角坐标
    private int arcBottom;//弧形的下角坐标
    private int sweepAngle;//旋转的角度
    private float[] cornerRadii;//圆角半径值


    public UploadProgressView(Context context) {
        this(context, null);
    }

    public UploadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.UploadProgressView);
        // The paint colour comes from the progressColor attribute, with the literal string used as
        // the fallback when the attribute is absent.
        progressColor = typedArray.getColor(R.styleable.UploadProgressView_progressColor, Color.parseColor("#330000ff"));
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(progressColor);
    }

    /**
     * 设置圆角半径值
     * @param leftTopRound
     * @param rightTopRound
     * @param leftBottomRound
     * @param rightBottomRound
     */
    public void setCornerRadii(float leftTopRound, float rightTopRound, float leftBottomRound, float rightBottomRound) {
        float leftTopRadius = DensityUtils.dp2px(getContext(), leftTopRound);
        float rightTopRadius = DensityUtils.dp2px(getContext(), rightTopRound);
        float leftBottomRadius = DensityUtils.dp2px(getContext(), leftBottomRound);
        float rightBottomRadius = DensityUtils.dp2px(getContext(), rightBottomRound);
        // Path.addRoundRect expects x/y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. The last two arguments are therefore swapped relative to the
        // parameter order.
        cornerRadii = new float[]{leftTopRadius, leftTopRadius, rightTopRadius,rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};
        // postInvalidate may be called off the UI thread, unlike the invalidate in setSweepAngle.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until setCornerRadii runs, nothing is clipped and the wedge covers the whole view
        // including the padding.
        if (cornerRadii != null) {// 已经设置好圆角半径值
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();
            path.addRoundRect(new RectF(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(),
                    height - getPaddingBottom()), cornerRadii, Path.Direction.CW);
            // The clip is set before drawArc, so any part of the wedge outside the rounded,
            // padding-inset rectangle is cut away.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        //填充没有上传的进度
        if (sweepAngle != 0) {
            //圆弧以及进度
            RectF rectF = new RectF(arcLeft, arcTop, arcRight, arcBottom);
            // A start angle of 0 is the 3 o'clock position and positive sweeps go clockwise.
            // useCenter=true fills a pie slice rather than drawing an open arc.
            canvas.drawArc(rectF,0,sweepAngle,true, paint);
        }
    }

    /**
     * 设置进度   0--360 之间
     * @param angle
     */
    public void setSweepAngle(int angle) {
        // Negative values and anything from 360 up hide the view instead. sweepAngle keeps its old
        // value, but a GONE view is not drawn.
        if (angle < 0 || angle >= 360) {//未设值  或者 已设值且已经完成
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // Stores the undone part. For example, progress 90 gives a 270° wedge and progress 0 gives
        // a full circle.
        this.sweepAngle = 360 - angle;
        // invalidate must be called on the UI thread.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        // The arc bounds are only updated once a non-zero size is measured. Before that they stay
        // 0, which makes an empty arc rectangle.
        if ((height = getMeasuredHeight()) > 0) {//已经测量出高度
            int width = getMeasuredWidth();
            if (width != 0 && height != 0) {
                //计算出距离矩形边界的半径
                double radius = Math.sqrt(width*width + height*height)/2;
                arcTop = (int) (height/2 - radius);
                arcLeft = (int) (width/2 - radius);
                arcBottom = (int)(height/2 + radius);
                arcRight = (int)(width/2 + radius);
            }
        }
    }
}

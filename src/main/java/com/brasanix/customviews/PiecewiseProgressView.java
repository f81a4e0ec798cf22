/*
 * Draws a horizontal bar split into colored segments whose widths follow the gaps between
 * consecutive PiecewiseValue intervals. Each segment gets a text label centered below it, each
 * inner boundary gets a number above it, and a ringed marker sits at the progress position. The
 * constructors read sizes and colors once into three paints. onMeasure records the measured size
 * and vertical center, and onDraw recomputes the value-to-pixel scale before drawing caps,
 * segments, labels and marker in that order. setValues replaces the list and range and asks for a
 * redraw; nothing is drawn until the list holds at least two entries.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.brasanix.tools.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PiecewiseProgressView extends View {
    private int progressHeight = 20;
    private float maxValue = 100;
    private float progress = 0;
    private int viewHeight;
    private int viewWidth;

    private int valueTopPadding = 0;
    private int numBottomPadding = 0;
    private float minValue = 0;
    private int centerY;
    private Paint barPaint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;
    private List<PiecewiseValue> values = new ArrayList<>();
    /**
     * Pixels per value unit, recomputed by updateScale at the start of every draw from the current
     * width and range.
     */
    private float scale;

    public PiecewiseProgressView(Context context) {
        this(context, null);
    }

    public PiecewiseProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PiecewiseProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PiecewiseProgress);
        // Attributes are read as plain integers and then converted from dp (or sp for the two text
        // sizes) to pixels, with defaults of 6, 10 and 13.
        progressHeight = DensityUtils.dp2px(getContext(), a.getInt(R.styleable.PiecewiseProgress_piecewise_progreessHeight, 6));
        numBottomPadding = DensityUtils.dp2px(getContext(), a.getInt(R.styleable.PiecewiseProgress_piecewise_numBottomPanding, 10));
        valueTopPadding = DensityUtils.dp2px(getContext(), a.getInt(R.styleable.PiecewiseProgress_piecewise_valueTopPading, 13));
        int numTextSize = DensityUtils.sp2px(a.getInt(R.styleable.PiecewiseProgress_piecewise_topTextSize, 13), getContext());
        int valueTextSize = DensityUtils.sp2px(a.getInt(R.styleable.PiecewiseProgress_piecewise_bottomTextSize, 13), getContext());
        int numTextColor = a.getColor(R.styleable.PiecewiseProgress_piecewise_topTextColor, 0xff000000);
        int valueTextColor = a.getColor(R.styleable.PiecewiseProgress_piecewise_bottomTextColor, 0xff000000);
        a.recycle();


        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setAntiAlias(true);
        topTextPaint.setColor(numTextColor);
        topTextPaint.setTextSize(numTextSize);

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(valueTextColor);
        bottomTextPaint.setTextSize(valueTextSize);
    }

    /**
     * values ascend by interval from minValue to maxValue; progress is in the same units.
     */
    public void setValues(List<PiecewiseValue> values, float minValue, float maxValue, float progress) {
        // The list is kept by reference, so later changes to it show up at the next draw.
        this.values = values;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
    }

    private void updateSize() {
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        centerY = viewHeight / 2;
    }

    private void updateScale() {
        // The bar runs from progressHeight/2 to viewWidth - progressHeight/2 so the round end caps
        // fit inside the view. For example, width 320 and height 20 leave 300 px, and a range of 0
        // to 150 then gives a scale of 2 px per unit. Equal min and max make this float division
        // infinite or NaN.
        int contentWidth = viewWidth - progressHeight;
        scale = contentWidth / (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first entry is only the starting boundary, so two entries are needed to form one
        // segment.
        if (values == null || values.size() <= 1) {
            return;
        }
        updateScale();
        // Caps are drawn first so the segment rectangles drawn next cover their inner halves,
        // leaving only the rounded outer halves visible.
        drawEndCaps(canvas);
        drawSegments(canvas);

    }

    private void drawPoint(Canvas canvas, int color) {
        // Uses the same mapping as the segments: progress 75 with min 0, scale 2 and height 20
        // gives x = 10 + 150 = 160. The outer circle has radius progressHeight, twice the bar's
        // half-thickness, and the white inner circle of half that radius leaves a colored ring.
        float point = progressHeight / 2.0F + (progress - minValue) * scale;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawCircle(point, centerY, progressHeight, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(point, centerY, progressHeight / 2.0F, paint);
    }

    private void drawEndCaps(Canvas canvas) {
        float endCapR = progressHeight / 2.0F;
        float leftCapX = endCapR;
        float rightCapX = viewWidth - endCapR;
        // The left cap takes the color of the first segment, which belongs to entry 1; entry 0's
        // color is never painted, since the segment loop also starts at 1. The right cap uses the
        // last entry.
        barPaint.setColor(values.get(1).getColor());
        canvas.drawCircle(leftCapX, centerY, endCapR, barPaint);
        barPaint.setColor(values.get(values.size() - 1).getColor());
        canvas.drawCircle(rightCapX, centerY, endCapR, barPaint);
    }

    private void drawSegments(Canvas canvas) {
        float left = progressHeight / 2.0F;
        int size = values.size();
        PiecewiseValue pv = null;
        for (int i = 1; i < size; i++) {
            PiecewiseValue value = values.get(i);
            PiecewiseValue onValue = values.get(i - 1);
            // Width is the interval difference times scale: intervals 50 and 100 at scale 2 give
            // 100 px. The segments fill the bar exactly only when the first interval equals
            // minValue and the last equals maxValue.
            float width = (value.getInterval() - onValue.getInterval()) * scale;
            barPaint.setColor(value.getColor());
            canvas.drawRect(left, centerY - progressHeight / 2.0F, left + width, centerY + progressHeight / 2.0F, barPaint);
            drawBottomLabel(canvas, value.getShowValue(), left, left + width);
            // Skipping the last segment means numbers mark only inner boundaries, not the bar's
            // right end.
            if (i < size - 1) {
                drawTopLabel(canvas, value.getShowNum(), left + width);
            }
            // remember the segment that contains the current progress
            if (progress > onValue.getInterval() && progress <= value.getInterval()) {
                pv = value;
            }
            left += width;
        }

        // pv stays null when progress is at or below the first interval or above the last, and
        // then no marker is drawn. A progress exactly on a boundary picks the left segment,
        // because the lower bound is exclusive.
        if (pv != null) {
            drawPoint(canvas, pv.getColor());
        }
    }

    private void drawBottomLabel(Canvas canvas, String text, float left, float right) {
        Rect bounds = new Rect();
        // getTextBounds gives the text's tight pixel box, used both to center the label and to
        // push its baseline down by its height.
        bottomTextPaint.getTextBounds(text, 0, text.length(), bounds);
        float boxWidth = right - left;
        float boxCenterX = left + boxWidth / 2;
        float labelStartX = boxCenterX - bounds.width() / 2.0F;
        // The baseline is the bar's bottom edge plus valueTopPadding plus the text height, so the
        // top of the text sits about valueTopPadding below the bar.
        float labelStartY = centerY + valueTopPadding + progressHeight / 2.0F + bounds.height();
        canvas.drawText(text, labelStartX, labelStartY, bottomTextPaint);
    }


    private void drawTopLabel(Canvas canvas, float num, float screenRight) {
        // String.valueOf on a float always prints a decimal part, e.g. 50 appears as "50.0".
        String text = String.valueOf(num);
        Rect bounds = new Rect();
        topTextPaint.getTextBounds(text, 0, text.length(), bounds);
        float labelStartX = screenRight - bounds.width() / 2.0F;
        // The baseline sits numBottomPadding above the bar's top edge, and the text is centered on
        // the boundary x.
        float labelStartY = centerY - numBottomPadding - progressHeight / 2.0F;
        canvas.drawText(text, labelStartX, labelStartY, topTextPaint);
    }

    /**
     * One boundary of the bar. interval is its position in value units, color fills the segment
     * ending here, showValue is the text under that segment, and showNum is printed above its
     * right edge.
     */
    public static class PiecewiseValue {
        private float showNum;
        private float interval;
        private String showValue;
        private int color;

        public PiecewiseValue(float showNum, float interval, String showValue, int color) {
            this.showNum = showNum;
            this.interval = interval;
            this.showValue = showValue;
            this.color = color;
        }

        public int getColor() {
            return color;
        }


        public float getInterval() {
            return interval;
        }

        public float getShowNum() {
            return showNum;
        }


        public String getShowValue() {
            return showValue;
        }


        @Override
        public String toString() {
            return "Value{" +
                    "showNum=" + showNum +
                    ", interval=" + interval +
                    ", showValue='" + showValue + '\'' +
                    ", color='" + color + '\'' +
                    '}';
        }


    }
}

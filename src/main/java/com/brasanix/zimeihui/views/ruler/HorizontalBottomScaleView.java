/*
 * Draws a horizontal ruler with one big tick per whole value from minValue to maxValue under a
 * fixed centre marker, and turns drags and flings into a value. Position is two floats moved
 * together: originX, the x of the minValue tick, and scrollPos, whose distance from anchorPos
 * encodes how far the value lies from the range midpoint. computeValue turns that distance into
 * originValue and messages BottomScaleHandler, which informs the listener; clampScroll keeps
 * scrollPos within minPosition..maxPosition. The range and starting value must be set before the
 * first onMeasure fixes all geometry; BottomFlingRunnable supplies the fling frames.
 */
package com.brasanix.zimeihui.views.ruler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.live.R;
import com.brasanix.tools.util.DensityUtils;

import java.math.BigDecimal;

/**
 * 底部标尺View
 */

public class HorizontalBottomScaleView extends View {
    // 控件宽高
    private int viewWidth;
    private int viewHeight;

    // 底部标尺刻度线高度
    private int scaleHeight;//标尺高度
    private int smallTickLength;//小刻度
    private int midTickLength;//中刻度
    private int bigTickLength;//大刻度

    private int minorTickGap;//刻度间隔
    private int scaleStep;//一个大刻度的长度，从大刻度----小刻度----中刻度----小刻度--------大刻度

    // 底部标尺线最大最小值
    private float maxValue;
    private float minValue;

    // 底部标尺线最大最小值位置
    private int minPosition;
    private int maxPosition;

    // 作为比较的数据来源值
    float originValue;

    // 滑动位置
    float originX;
    float scrollPos;
    /**
     * The scrollPos that stands for baseValue, the range midpoint; set once at the first measure
     * to the horizontal centre.
     */
    private float anchorPos;
    private float lastTouchX;

    //底部刻度文本距y轴的距离
    private int labelY;
    // 线的颜色
    private int markerColor;
    private int tickColor;

    // 文本颜色
    private int textColor;

    private float downX;


    public HorizontalBottomScaleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public HorizontalBottomScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public HorizontalBottomScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    ValueChangeListener valueListener;//普通接口

    //设置作为比较的数据来源值
    public void setOriginValue(float originValue) {
        this.originValue = originValue;
    }

    /**
     * The ruler's range; like originValue, it takes effect at the first measure.
     */
    public void setValueRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Decimals kept when computeValue counts minor-tick spacings; 0 snaps the value to tenths.
     */
    private int valuePrecision = 0;
    /**
     * Multiplies each whole value in its label only; originValue and the listener keep unscaled
     * units.
     */
    private int multipleRange = 10;

    //自定义数值精度
    public void setValuePrecision(int precision) {
        valuePrecision = precision;
    }
    //自定义倍数范围
    public void setMultipleRange(int multipleRange) {
        this.multipleRange = multipleRange;
    }

   //设置屏幕标尺值的变化监测者
    public void setOnValueChangeListener(ValueChangeListener onValueChangeListener) {
        this.valueListener = onValueChangeListener;
    }

    private Paint paint;
    private int textSize;
    private Context context;


    //标尺线初始化相关数据
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Geometry and the starting position are computed only on the first measure; later
        // measures, even at a new size, keep them.
        if (!measured) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            scaleHeight = viewHeight;
            // Lengths are laid out on a 60-unit height: in a 120-pixel view scale is 2, giving
            // big, middle and small ticks of 48, 34 and 24 pixels and labelY 72.
            float scale = scaleHeight / 60f;
            bigTickLength = (int) (24f * scale);
            midTickLength = (int) (17f * scale);
            smallTickLength = (int) (12f * scale);
            labelY = (int) (36f * scale);

            markerStrokeWidth = DensityUtils.dp2px(context, 3f);
            minorTickGap = DensityUtils.dp2px(context, 9f);
            textSize = DensityUtils.sp2px(16, context);
            Resources resources = getResources();
            textColor = resources.getColor(R.color.color_252525);
            tickColor = resources.getColor(R.color.color_979797);
            markerColor = resources.getColor(R.color.color_ff9e9c);

            // With minorTickGap at 27 pixels, scaleStep is 270 + 4 + 18 = 292, the pixel distance
            // between two big ticks, one whole unit of value.
            scaleStep = minorTickGap * 10 + defaultThinStrokeWidth * 2 + 18;
            //maxPosition 和 minPosition都是指的是大刻度数的坐标X
            float halfPos = (minValue + maxValue) / 2 - minValue;// 刻度百分比的表示范围
            baseValue = (minValue + maxValue) / 2;
            // Example with scaleStep 292, viewWidth 1080 and range 0 to 10: halfPos 5, minPosition
            // 540 - 1460 = -920, maxPosition 2000, anchorPos 540; an originValue of 3 then gives
            // scrollPos 540 + 2*292 = 1124 and originX -920 + 584 = -336.
            minPosition = (int) (viewWidth / 2 - halfPos * scaleStep);
            maxPosition = (int) (viewWidth / 2 + halfPos * scaleStep);
            scrollPos = anchorPos = (minPosition + maxPosition) / 2;//x轴中心点
            originX = minPosition;
            scrollPos += ((minValue + maxValue) / 2 - originValue) * scaleStep; // 当前中间位置
            //originX是尺子的左边位置
            originX += ((minValue + maxValue) / 2 - originValue) * scaleStep; // 初始位置
            measured = true;
        }
    }

    private final int defaultStrokeWidth = 4; //大刻度宽度
    private final int defaultThinStrokeWidth = 2;//小刻度宽度
    private int markerStrokeWidth = 6;//中间线条宽度

    //画尺子
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the example above, the tick for 3 lands at -336 + 3*292 = 540, right under the marker
        // at viewWidth / 2.
        for (int i = (int) minValue; i <= maxValue; i++) {
            Rect boundsRect = new Rect();
            String text = String.valueOf(i*multipleRange);
            //text的原始X坐标
            float textTempX = originX + (i - minValue) * scaleStep;
            //重设画笔
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            //测量text的边界
            paint.getTextBounds(text, 0, text.length(), boundsRect);
            //TextBounds的宽高
            int measuredWidth = boundsRect.width();
            int measuredHeight = boundsRect.height();
            //border的中点 = border左上角点 + textTempX - measuredWidth / 2;
            canvas.drawText(text, textTempX - measuredWidth / 2 - 2, labelY + measuredHeight + 20, paint);
            //刻度线的画笔
            paint.setColor(tickColor);
            paint.setStrokeWidth(defaultStrokeWidth);
            //大坐标刻度线
            canvas.drawLine(originX + (i - minValue) * scaleStep, 0, originX + (i - minValue) * scaleStep, bigTickLength, paint);
            //每个刻度图示
            if (i != maxValue) {
                paint.setStrokeWidth(defaultThinStrokeWidth);
                //中坐标刻度线
                canvas.drawLine(originX + (i - minValue) * scaleStep + scaleStep / 2, 0, originX + (i - minValue) * scaleStep + scaleStep / 2, midTickLength, paint);
                // Minor ticks sit minorTickGap + defaultThinStrokeWidth apart; the fifth one would
                // fall beside the middle tick drawn at scaleStep / 2.
                for (int j = 1; j < 10; j++) {
                    if (j == 5) continue;//取消画第五个刻度
                    //小坐标刻度线
                    canvas.drawLine(originX + (i - minValue) * scaleStep + (minorTickGap + defaultThinStrokeWidth) * j, 0, originX + (i - minValue) * scaleStep + (minorTickGap + defaultThinStrokeWidth) * j, smallTickLength, paint);
                }
            }
        }
        //画中间的指示线
        paint.setColor(markerColor);
        paint.setStrokeWidth(markerStrokeWidth);
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, labelY, paint);
    }

    private VelocityTracker velocityTracker;
    float velocity; //速度
    float flingFriction = 1000 * 1000f;//摩擦力

    boolean flinging;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                // Clearing flinging makes a running BottomFlingRunnable stop at its next frame.
                flinging = false;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Relies on ACTION_DOWN having created velocityTracker for this gesture.
                velocityTracker.addMovement(event);
                // The drag is truncated to whole pixels and applied to both originX and scrollPos,
                // so their distance apart never changes while dragging; the part of a pixel left
                // over stays in lastTouchX for the next move.
                int dx = (int) (lastTouchX - x);
                originX -= dx;
                scrollPos -= dx;
                computeValue();//首先计算出数值并显示，其次返回数值并重新绘制尺子位置坐标
                invalidate();
                lastTouchX -= dx;
                break;
            case MotionEvent.ACTION_UP:
                clampScroll();//不滑动的时候自动返回当前应在的位置
                // Velocity is in pixels per second; above the platform's minimum fling speed a
                // fling starts and the tracker is kept until the next press clears it, otherwise
                // it is released.
                velocityTracker.computeCurrentVelocity(1000);
                velocity = velocityTracker.getXVelocity();
                float minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    flinging = true;
                    startFling();
                } else {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    //横向滑动超过阈值时禁止父控件拦截
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger is more than 24 pixels sideways from the press, the parent is
                // asked not to take over the gesture, so a scrolling container does not steal the
                // drag.
                if (Math.abs(ev.getX() - downX) > 24) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //等待图像重新绘制
    private Handler handler = new BottomScaleHandler(this);

    private boolean measured;
    private float baseValue;

    /**
     * Whole steps of scrollPos - anchorPos give integer; the rest is counted in minor-tick
     * spacings worth 0.1 each. With scaleStep 292 and spacing 29, dx 700 gives integer 2 and
     * remain 116, which is 4 spacings, so offset 2.4 and, with baseValue 5, originValue 2.6. A
     * negative dx keeps both parts negative, so -700 gives 7.4.
     */
    final void computeValue() {
        float dx = scrollPos - anchorPos;
        int integer = (int) (dx / scaleStep);// 整数部分
        float remain = dx % scaleStep;// 小数部分
        float decimal;
        //每个和小刻度线之间的位移=一个中间层和小刻度居中的距离/小刻度之间的数量
        if (valuePrecision == 0) {
            // Precision 0 rounds to a whole spacing, so values move in tenths; a higher precision
            // keeps that many decimals of the spacing count.
            decimal = new BigDecimal(remain / (minorTickGap + defaultThinStrokeWidth)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } else {
            decimal = new BigDecimal(remain / (minorTickGap + defaultThinStrokeWidth)).setScale(valuePrecision, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        float offsetValue = integer + 0.1f * decimal;
        //设置出界判断

        if (baseValue - offsetValue > maxValue) {
            originValue = maxValue;
        } else if (baseValue - offsetValue < minValue) {
            originValue = minValue;
        } else {
            originValue = baseValue - offsetValue;
        }
        // One message per call, so the listener hears about every move and every fling frame.
        handler.sendEmptyMessage(0);
    }

    /**
     * Beyond an end, scrollPos is set to that end and originX is placed so the end value sits
     * under the marker. In the example, scrollPos 2100 becomes 2000 and originX -920 + 1460 = 540,
     * putting the 0 tick at the centre; inside the range nothing changes.
     */
    final void clampScroll() {
        if (scrollPos < minPosition) {
            scrollPos = minPosition;//自动回到初始位置
            originX = minPosition - (maxPosition - minPosition) / 2;
            postInvalidate();
        } else if (scrollPos > maxPosition) {
            scrollPos = maxPosition;
            originX = minPosition + (maxPosition - minPosition) / 2;
            postInvalidate();
        }
    }

    /**
     * Only the first frame runs on this new thread; BottomFlingRunnable re-posts itself to the
     * view for the rest.
     */
    private void startFling() {
        new Thread(new BottomFlingRunnable(this)).start();
    }
}

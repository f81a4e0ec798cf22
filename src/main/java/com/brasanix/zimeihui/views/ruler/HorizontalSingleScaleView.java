/*
 * Shares the bottom ruler's position model (originX and scrollPos moved together, anchorPos at the
 * centre, computeValue and clampScroll), but draws only a labelled big tick per whole value and
 * snaps to whole values. After a slow release, or when SingleFlingRunnable runs out of speed,
 * startSettle calls prepareSettle to record the fractional part of originValue and the current
 * positions. SingleSettleRunnable then steps the ruler 10 pixels a frame, and finishSettle writes
 * the exactly aligned positions, rounding up when the fraction is above one half and down
 * otherwise. SingleScaleHandler reports values to the listener rounded to one decimal.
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
 * 单个标尺View
 */

public class HorizontalSingleScaleView extends View {
    // 控件宽高
    private int viewWidth;
    private int viewHeight;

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


    public HorizontalSingleScaleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public HorizontalSingleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public HorizontalSingleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Everything here is fixed on the first measure; setValueRange and setOriginValue must
        // come before it.
        if (!measured) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            scaleHeight = viewHeight;
            float scale = scaleHeight / 60f;
            bigTickLength = (int) (24f * scale);
            labelY = (int) (36f * scale);

            markerStrokeWidth = DensityUtils.dp2px(context, 3f);
            minorTickGap = DensityUtils.dp2px(context, 5f);
            textSize = DensityUtils.sp2px(16, context);
            Resources resources = getResources();
            textColor = resources.getColor(R.color.color_252525);
            tickColor = resources.getColor(R.color.color_979797);
            markerColor = resources.getColor(R.color.color_ff9e9c);

            // With minorTickGap at 15 pixels, scaleStep is 150 + 4 + 18 = 172, the pixel length of
            // one whole value, used by the settle examples below.
            scaleStep = minorTickGap * 10 + defaultThinStrokeWidth * 2 + 18;
            //maxPosition 和 minPosition都是指的是大刻度数的坐标X
            float halfPos = (minValue + maxValue) / 2 - minValue;// 刻度百分比的表示范围
            baseValue = (minValue + maxValue) / 2;
            minPosition = (int) (viewWidth / 2 - halfPos * scaleStep);
            maxPosition = (int) (viewWidth / 2 + halfPos * scaleStep);
            // anchorPos comes out at the horizontal centre because minPosition and maxPosition lie
            // symmetrically around viewWidth / 2.
            scrollPos = anchorPos = (minPosition + maxPosition) / 2;//x轴中心点
            originX = minPosition;
            scrollPos += ((minValue + maxValue) / 2 - originValue) * scaleStep; // 当前中间位置
            //originX是尺子的左边位置
            originX += ((minValue + maxValue) / 2 - originValue) * scaleStep; // 初始位置
            measured = true;
        }
    }

    private int scaleHeight;//标尺高度

    private final int defaultStrokeWidth = 4; //大刻度宽度
    private final int defaultThinStrokeWidth = 2;//小刻度宽度
    private int markerStrokeWidth = 6;//中间线条宽度

    //画尺子
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only one big tick and label per whole value is drawn; computeValue still counts in
        // minor-tick spacings even though none are shown.
        for (int i = (int) minValue; i <= maxValue; i++) {
            Rect boundsRect = new Rect();
            // Each label is the whole value followed by a fixed suffix, with no multiplier.
            String text = String.format("%d周", i);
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
                // Clearing flinging stops a fling loop without settling, and cuts a running settle
                // short to its aligned position.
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
                // The drag is truncated to whole pixels and applied to both positions, so their
                // distance apart stays fixed; the part of a pixel left over stays in lastTouchX for
                // the next move.
                int dx = (int) (lastTouchX - x);
                originX -= dx;
                scrollPos -= dx;
                computeValue();//首先计算出数值并显示，其次返回数值并重新绘制尺子位置坐标
                invalidate();
                lastTouchX -= dx;
                break;
            case MotionEvent.ACTION_UP:
                clampScroll();//不滑动的时候自动返回当前应在的位置
                velocityTracker.computeCurrentVelocity(1000);
                velocity = velocityTracker.getXVelocity();
                float minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    flinging = true;
                    startFling();
                } else {
                    velocityTracker.recycle();
                    velocityTracker = null;

                    // A release below fling speed snaps straight away; a fling snaps only after
                    // SingleFlingRunnable ends.
                    startSettle();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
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
                if (Math.abs(ev.getX() - downX) > 24) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //等待图像重新绘制
    private Handler handler = new SingleScaleHandler(this);

    private boolean measured;
    private float baseValue;

    final void computeValue() {
        float dx = scrollPos - anchorPos;
        int integer = (int) (dx / scaleStep);// 整数部分
        float remain = dx % scaleStep;// 小数部分
        float decimal;
        //每个和小刻度线之间的位移=一个中间层和小刻度居中的距离/小刻度之间的数量
        decimal = new BigDecimal(remain / (minorTickGap + defaultThinStrokeWidth)).setScale(5, BigDecimal.ROUND_HALF_UP).floatValue();
        float offsetValue = integer + 0.1f * decimal;
        //设置出界判断
        if (baseValue - offsetValue > maxValue) {
            originValue = maxValue;
        } else if (baseValue - offsetValue < minValue) {
            originValue = minValue;
        } else {
            originValue = baseValue - offsetValue;
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Beyond an end, scrollPos is pinned to that end and originX placed so the end value sits
     * under the marker; within the range nothing changes.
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
     * Only the first frame runs on this new thread; SingleFlingRunnable re-posts itself to the
     * view afterwards.
     */
    private void startFling() {
        new Thread(new SingleFlingRunnable(this)).start();
    }

    private float fraction;//尺子滑动松手后所属位置的权重（0-1）
    /**
     * Positions when the settle began; finishSettle adds the correction to these rather than to
     * the stepped ones.
     */
    private float savedOriginX;
    private float savedScrollPos;
    private float fractionPixels;//尺子滑动松手后所属位置的权重映射到偏移量的像素距离

    /**
     * Reads the fractional part from originValue's decimal text: 2.6 gives "0.6", fraction 0.6
     * and, with scaleStep 172, fractionPixels 103.2. It must run before the settle moves any
     * position, because the saved positions are the base for finishSettle.
     */
    private void prepareSettle() {
        String originValInString = String.valueOf(originValue);
        String[] originValComponents = originValInString.split("\\.");
        String floatingPointString = String.format("0.%s", originValComponents[1]);//取到尺子的小数点后的权重位数字符串
        fraction = Float.valueOf(floatingPointString);//转换成float类型,这边权重一定
        fractionPixels = fraction * scaleStep;//映射权重到像素长度
        savedOriginX = originX;
        savedScrollPos = scrollPos;
    }

    /**
     * 纠正尺子位置
     */
    final void startSettle() {
        //计算松手位置的权重
        prepareSettle();
        // The flinging flag doubles as the settle's running flag; a new press clears it, so
        // SingleSettleRunnable skips its remaining steps and goes straight to finishSettle.
        flinging = true;
        //如果尺子停留的位置属于下一个位置的权重超过1/2则表明松手的位置接近下一个位置，尺子位置向后退几个未对齐的像素距离
        //如果尺子停留的位置属于下一个位置的权重小于1/2则表明松手的位置接近上一个位置，尺子位置向前进几个未对齐的像素距离
        velocity = fraction > 0.5f ? -(scaleStep - fractionPixels) : fractionPixels;
        new Thread(new SingleSettleRunnable(this)).start();
    }

    /**
     * 提交新的尺子位置
     */
    final void finishSettle() {
        // The correction goes onto the positions saved by prepareSettle, so overshoot from the
        // 10-pixel steps is dropped: for 2.6 the steps move 70 pixels, but the result is exactly
        // 68.8 from the start.
        if (fraction > 0.5f) {//松手的位置接近下一个位置
            savedOriginX -= scaleStep - fractionPixels;
            savedScrollPos -= scaleStep - fractionPixels;
        } else {//松手的位置接近上一个位置
            savedOriginX += fractionPixels;
            savedScrollPos += fractionPixels;
        }
        originX = savedOriginX;
        scrollPos = savedScrollPos;
        //此时的尺子位置就属于对齐状态，通过此方法和数值对齐
        computeValue();
        clampScroll();
        postInvalidate();
    }
}

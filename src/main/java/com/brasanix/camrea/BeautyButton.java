/*
 * Draws a circular shutter button that takes a photo on a tap and records video on a hold, and
 * reports each result through a RecordListener. Touch events drive a small state machine held in
 * state. A press starts a shrink animation. When it ends, the button either returns to free (a
 * tap) or, in a recording mode, grows an outer ring and calls recordStart. startRecordAnimation
 * then runs a countdown timer whose ticks advance the progress arc, the breathing halo and the
 * elapsed-time text. Release, stopRecordAnimation or the timer running out each play a closing
 * animation that slides the view back to where it was pressed and reports either a short or a
 * finished recording.
 */
package com.brasanix.camrea;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brasanix.camrea.listener.RecordListener;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.DensityUtils;

/**
 * Touch handling, animator callbacks and the timer all write the shared state fields and then call
 * invalidate, so onDraw paints from whatever values were set last.
 */
public class BeautyButton extends View {
    /**
     * 空闲状态
     */
    public static final int STATE_FREE = 0x001;
    /**
     * 按下状态
     */
    public static final int STATE_PRESS = 0x002;
    /**
     * 静止时按下状态
     */
    public static final int STATE_LONG_PRESS = 0x003;
    /**
     * 录像状态
     */
    public static final int STATE_RECORDER_ING = 0x004;
    /**
     * 松开后动画状态
     */
    public static final int STATE_PRESS_END = 0x005;
    /**
     * May stay null; every listener call in this class is guarded by a null check.
     */
    private RecordListener listener;
    private Paint mPaint;
    private Paint mTextPaint;
    /**
     * Built once in the constructor; startRecordAnimation restarts this same instance, and it is
     * cancelled on release, on stop and on detach.
     */
    private RecordCountDownTimer timer;
    //View System
    private int mWidth;
    /**
     * Zero until the first onMeasure; onTouchMove and onViewReset reuse these as the fixed layout
     * size.
     */
    private int mHeight;
    /**
     * Bounds of the progress arc: a square whose half-side is button_radius + pro_out_size, the
     * same radius the ring reaches when inside_zoom_radius equals pro_out_size at the end of
     * startOutAnimation.
     */
    private RectF rectF;
    //外部圆圈的颜色
    private int free_outside_color = Color.parseColor("#FFFFFF");
    //现在按钮的颜色
    private int inside_color = Color.parseColor("#20CBA1");
    //在释放前内部按钮的外圈颜色
    private int inside_color_out = Color.parseColor("#8020CBA1");
    //转圈时Button颜色
    private int pro_inside_color = Color.parseColor("#FFFFFF");
    //现在按钮的按下颜色
    private int pro_inside_color_out = Color.parseColor("#7AEDE7E8");
    //录制进度时颜色
    private int pro_color = Color.parseColor("#20CBA1");
    /**
     * Stroke color of the outer ring in the long-press, recording and press-end states.
     */
    private int pro_outside_color = Color.parseColor("#EDE7E8");
    //内嵌按钮Button大小
    private int button_size;
    //内嵌按钮Button大小
    private float button_radius;
    //外部圆圈线条粗细
    private int free_outside_out_width;
    //内部按钮的外圈线条粗细
    private int free_inside_out_width;
    //状态值
    private int state;
    //按钮状态
    private int button_state;
    //圆心坐标
    private float center_X;
    /**
     * Sits below the horizontal centre by textSize + textBottom, which leaves room for the time
     * text whose baseline is drawn at y = textSize.
     */
    private float center_Y;
    //按钮外围大小
    private float button_zoom_radius;
    /**
     * Rises from 0 to pro_out_size in startOutAnimation (inner circle shrinks, ring widens), then
     * falls from 0 to -pro_out_size in endOutAnimation.
     */
    private float inside_zoom_radius;
    //点击事件
    private int eventAction;
    /**
     * Decided once per gesture on ACTION_DOWN; when true, every event up to the next down is
     * consumed without effect.
     */
    private boolean ignoreGesture;
    /**
     * 中间显示时间文字大小
     */
    private float textSize;
    private float textBottom;
    /**
     * 圈圈进度
     */
    private float progress;
    //录制最大时长
    private int duration;
    /**
     * Recordings shorter than this many milliseconds are reported with recordShort instead of
     * recordEnd.
     */
    private int min_duration;
    //当前录制时长
    private float current_time;
    private String recorded_time;
    //lastX、lastY 为上一次移动的位置，locationX & locationY为点击时候的位置
    private int lastX, lastY;
    /**
     * Window position of the view when the press began; endOutAnimation slides the view back to
     * it.
     */
    private int locationX, locationY;
    //呼吸长度阈值
    private float breathing_size;
    /**
     * Direction of the breathing halo: true grows outside_zoom_radius, false shrinks it.
     */
    private boolean isBre;
    //外部进度圈相对按钮外扩的大小
    private int pro_out_size;

    public BeautyButton(Context context) {
        this(context, null);
    }

    public BeautyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All sizes derive from button_size. For example, if dp2px gives 55, 2 and 4 px, then
     * button_radius is 27 (integer division), pro_out_size is 13 and breathing_size is 4.5.
     */
    public BeautyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        button_size = DensityUtils.dp2px(context, 55.0F);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        free_inside_out_width = DensityUtils.dp2px(context, 2.0F);
        free_outside_out_width = DensityUtils.dp2px(context, 4.0F);
        //初始化状态为FREE
        state = 1;
        //初始化按钮模式为录像+拍照
        button_state = 259;
        button_radius = (float) (button_size / 2);
        pro_out_size = button_size / 4;
        textSize = DensityUtils.dp2px(context, 11.0F);
        textBottom = DensityUtils.dp2px(context, 8.0F);
        // With the example sizes, center_X = (55 + 26) / 2 + 2 = 42, and with textSize 11 and
        // textBottom 8, center_Y = 42 + 19 = 61.
        center_X = (button_size + pro_out_size * 2) / 2 + free_inside_out_width;
        center_Y = (button_size + pro_out_size * 2) / 2 + free_inside_out_width + textSize + textBottom;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(free_outside_color);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(textSize);
        breathing_size = button_radius / 6;
        duration = 15000;
        min_duration = 1500;
        rectF = new RectF(center_X - (button_radius + pro_out_size), center_Y - (button_radius + pro_out_size)
                , center_X + (button_radius + pro_out_size), center_Y + (button_radius + pro_out_size));
        // Tick interval is 15000 / 360 = 41 ms, so the arc advances about one degree per tick.
        timer = new RecordCountDownTimer(duration, duration / 360);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and forces a fixed size; with the example sizes that is 55 +
        // 15 * 2 = 85 wide and 85 + 19 = 104 high.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = button_size + (pro_out_size + free_inside_out_width) * 2;
        mHeight = (int) (textSize + textBottom + button_size + (pro_out_size + free_inside_out_width) * 2);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        switch (state) {
            case STATE_FREE:
                mPaint.setColor(inside_color_out);
                // Free: translucent halo, solid button, then a white stroke ring just outside the
                // halo.
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width, mPaint);
                mPaint.setColor(inside_color);
                canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
                mPaint.setColor(free_outside_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_outside_out_width);
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width + free_inside_out_width, mPaint);
                break;
            case STATE_PRESS:
                mPaint.setColor(inside_color_out);
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width, mPaint);
                mPaint.setColor(inside_color);
                // button_zoom_radius is negative during the press animation, so the solid button
                // shrinks inside the halo.
                canvas.drawCircle(center_X, center_Y, button_radius + button_zoom_radius, mPaint);
                mPaint.setColor(free_outside_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_outside_out_width);
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width + free_inside_out_width, mPaint);
                break;
            case STATE_LONG_PRESS:
                mPaint.setColor(pro_inside_color_out);
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width, mPaint);
                mPaint.setColor(pro_inside_color);
                // As inside_zoom_radius grows, the white inner circle shrinks and the outer ring
                // widens by the same amount.
                canvas.drawCircle(center_X, center_Y, button_radius - inside_zoom_radius, mPaint);
                mPaint.setColor(pro_outside_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_inside_out_width);
                canvas.drawCircle(center_X, center_Y, button_radius + inside_zoom_radius, mPaint);
                break;
            case STATE_RECORDER_ING:
                // Baseline y is textSize, so the elapsed-time text fits in the band above the
                // circles reserved by center_Y.
                canvas.drawText(recorded_time, center_X, textSize, mTextPaint);
                mPaint.setColor(pro_inside_color_out);
                // outside_zoom_radius pulses between 0 and breathing_size, making the halo breathe
                // while recording.
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width + outside_zoom_radius, mPaint);
                mPaint.setColor(pro_inside_color);
                canvas.drawCircle(center_X, center_Y, button_radius - inside_zoom_radius, mPaint);
                mPaint.setColor(pro_outside_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_inside_out_width);
                canvas.drawCircle(center_X, center_Y, button_radius + inside_zoom_radius, mPaint);
                mPaint.setColor(pro_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_inside_out_width);
                // Starts at -90 degrees (twelve o'clock) and sweeps progress degrees clockwise.
                canvas.drawArc(rectF, -90, progress, false, mPaint);
                break;
            case STATE_PRESS_END:
                mPaint.setColor(pro_inside_color_out);
                canvas.drawCircle(center_X, center_Y, button_radius + free_inside_out_width, mPaint);
                mPaint.setColor(pro_inside_color);
                // With inside_zoom_radius going 0 to -13 and the example sizes, the inner circle
                // grows from 14 to 27 and the ring shrinks from 40 to 27, so both meet at the
                // button edge.
                canvas.drawCircle(center_X, center_Y, button_radius - pro_out_size - inside_zoom_radius, mPaint);
                mPaint.setColor(pro_outside_color);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(free_inside_out_width);
                canvas.drawCircle(center_X, center_Y, button_radius + pro_out_size + inside_zoom_radius, mPaint);
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A second finger or a press while not free makes the whole gesture inert.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ignoreGesture = event.getPointerCount() > 1 || state != STATE_FREE;
        }
        if (ignoreGesture) {
            return true;
        }
        eventAction = event.getAction();
        if (eventAction == MotionEvent.ACTION_DOWN) {
            if (event.getPointerCount() > 1 || state != STATE_FREE) {
                return true;
            }
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            getStartLocation();
            state = STATE_PRESS;
            // Shrinks the button to 0.86 of its radius; what follows is decided when that
            // animation ends.
            startCaptureAnimation(button_radius);
        } else if ((eventAction == MotionEvent.ACTION_MOVE && state == STATE_RECORDER_ING)) {
            // Dragging is allowed only while recording; moves in other states are ignored.
            onTouchMove(BeautyButton.this, event);
        } else if (eventAction == MotionEvent.ACTION_UP
                || (eventAction == MotionEvent.ACTION_CANCEL && state == STATE_RECORDER_ING)) {
            // Replaces lastX and lastY with the window position so the return animation measures
            // the distance from locationX and locationY in the same coordinates.
            getEndLocation();
            handlerUnpressByState();
        }
        return true;
    }

    /**
     * 获取第一次按下的位置
     */
    private void getStartLocation() {
        int[] location = new int[2];
        // Window coordinates rather than raw screen coordinates, matching getEndLocation.
        getLocationInWindow(location);
        locationX = location[0];
        locationY = location[1];
    }

    /**
     * 获取松开后的最后位置
     */
    private void getEndLocation() {
        int[] location = new int[2];
        getLocationInWindow(location);
        // Overwrites the raw touch coordinates that onTouchMove stored in lastX and lastY.
        lastX = location[0];
        lastY = location[1];
    }

    public void onTouchMove(View view, MotionEvent event) {
        // Finger movement since the previous event, in raw screen pixels, added to the view's
        // current position.
        int dx = (int) event.getRawX() - lastX;
        int dy = (int) event.getRawY() - lastY;
        int left = view.getLeft() + dx;
        int top = view.getTop() + dy;
        // Requires the parent to supply FrameLayout.LayoutParams; any other type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = mHeight;
        layoutParams.width = mWidth;
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        // Clears gravity so the margins alone set the position.
        layoutParams.gravity = -1;
        setLayoutParams(layoutParams);
        // Keeps the next move relative to this event rather than the press point.
        lastX = (int) event.getRawX();
        lastY = (int) event.getRawY();
    }

    public void onViewReset(int x, int y) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = mHeight;
        layoutParams.width = mWidth;
        layoutParams.leftMargin = x;
        layoutParams.gravity = -1;
        // Places the view with top-left margins at (x, y), the same form onTouchMove uses.
        layoutParams.setMargins(x, y, 0, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * 手指松开后，按钮动画状态
     */
    private void handlerUnpressByState() {
        // Only a press or an active recording reacts; release in other states does nothing.
        switch (state) {
            case STATE_PRESS:
                state = STATE_FREE;
                button_zoom_radius = 0;
                invalidate();
                // 257：仅拍照，259：录像+拍照
                if (button_state == 257 || button_state == 259) {
                    if (listener != null)
                        listener.takePictures();
                }
                break;
            case STATE_RECORDER_ING:
                // Stops ticks first so updateProgress cannot put the state back to recording
                // during the closing animation.
                timer.cancel();
                endOutAnimation(pro_out_size);
                break;
        }
    }

    /**
     * 视频录制结束时
     */
    private void recordEnd() {
        // Clears the drawing fields before reporting, so the next frame shows the free button.
        recorded_time = "";
        progress = 0;
        outside_zoom_radius = 0;
        state = STATE_FREE;
        invalidate();
        // For example, current_time 1200 gives recordShort(1200), while 4000 gives
        // recordEnd(4000).
        if (current_time < min_duration) {
            if (listener != null)
                listener.recordShort((long) current_time);
        } else {
            if (listener != null)
                listener.recordEnd((long) current_time);
        }
        // Reset after the callbacks, so the listener sees the elapsed time.
        current_time = 0;
    }

    public String formatTime(long ms) {
        // Keeps tenths only: 2350 ms gives milliSecond 3 and second 2, so "2.3S"; 850 ms gives
        // "0.8S".
        int milliSecond = (int) (ms % 1000 / 100L);
        int second = (int) (ms / 1000L);
        String strSecond = second + "." + milliSecond;//秒
        if (second > 0) {
            return String.valueOf(strSecond) + "S";
        }
        return "0." + milliSecond + "S";
    }

    /**
     * 计时器
     */
    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished counts down from duration toward 0.
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Runs when the full duration elapses without release, ending the recording with the
            // same closing animation.
            getEndLocation();
            endOutAnimation(pro_out_size);
        }
    }

    /**
     * Extra halo radius while recording, driven by updateProgress and cleared in recordEnd.
     */
    private float outside_zoom_radius;

    /**
     * 更新进度条
     */
    private void updateProgress(long millisUntilFinished) {
        // Steps 0.5 px per tick; past breathing_size it turns back at breathing_size - 1, and
        // below 0 it restarts at 1 and grows again.
        if (isBre) {
            outside_zoom_radius += 0.5;
        } else {
            outside_zoom_radius -= 0.5;
        }
        if (outside_zoom_radius > breathing_size) {
            isBre = false;
            outside_zoom_radius = breathing_size - 1;
        }
        if (outside_zoom_radius < 0) {
            outside_zoom_radius = 1;
            isBre = true;
        }
        // Elapsed milliseconds; for example, 9000 ms remaining of 15000 gives 6000 elapsed.
        current_time = duration - millisUntilFinished;
        Logger.debug( "recorded------>" + millisUntilFinished);
        recorded_time = formatTime((long) current_time);
        Logger.debug( "recorded_time------>" + recorded_time);
        // Sweep angle in degrees: with 7500 of 15000 ms left, 360 - 360 * 0.5 = 180.
        progress = 360 - 360 * (millisUntilFinished / (float) duration);
        state = STATE_RECORDER_ING;
        invalidate();
    }

    /**
     * 按钮动画大少
     */
    private void startCaptureAnimation(float inside_start) {
        // With radius 27 this runs from 27 to 23.22 over 500 ms, so button_zoom_radius goes from 0
        // to -3.78.
        ValueAnimator inside_anim = ValueAnimator.ofFloat(inside_start, inside_start * 0.86F);
        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state = STATE_PRESS;
                button_zoom_radius = (float) animation.getAnimatedValue() - button_radius;
                invalidate();
            }
        });
        inside_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If the finger has already lifted, the press was a tap: the button returns to
                // free, and photo-only taps were already reported on ACTION_UP.
                if (eventAction != MotionEvent.ACTION_DOWN && eventAction != MotionEvent.ACTION_MOVE) {
                    state = STATE_FREE;
                    button_zoom_radius = 0;
                    invalidate();
                    // 258：仅录像
                    if (button_state == 258 && listener != null) {
                        listener.recordShort(0);
                    }
                } else {
                    // Finger still down: only the recording modes 258 and 259 continue into the
                    // long-press ring animation.
                    if (button_state == 258 || button_state == 259) {
                        state = STATE_LONG_PRESS;
                        invalidate();
                        button_zoom_radius = 0;
                        startOutAnimation(pro_out_size);
                    }
                }
            }
        });
        inside_anim.setDuration(500);
        inside_anim.start();
    }

    /**
     * 外部圈圈动画
     */

    private void startOutAnimation(float inside_start) {
        // Grows inside_zoom_radius from 0 to pro_out_size over 200 ms.
        ValueAnimator inside_anim = ValueAnimator.ofFloat(0, inside_start);
        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state = STATE_LONG_PRESS;
                inside_zoom_radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        inside_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Released during the ring animation: close at once without calling recordStart.
                if (eventAction != MotionEvent.ACTION_DOWN && eventAction != MotionEvent.ACTION_MOVE) {
                    endOutAnimation(pro_out_size);
                } else {
                    if (listener != null)
                        listener.recordStart();
                }

            }
        });
        inside_anim.setDuration(200);
        inside_anim.start();
    }

    /**
     * 录像动画
     */
    public void startRecordAnimation() {
        // Restarts the shared timer from the full duration, resetting progress timing.
        if (null != timer) {
            timer.start();
        }
    }

    /**
     * 结束录像动画
     */
    public void stopRecordAnimation() {
        // Forces the recording state so handlerUnpressByState cancels the timer and plays the
        // closing animation.
        state = STATE_RECORDER_ING;
        getEndLocation();
        handlerUnpressByState();
    }

    /**
     * 松开录像结束后动画
     */

    private void endOutAnimation(float inside_start) {
        // Total displacement from the press position, captured once when the closing animation
        // starts.
        int mRawX = lastX - locationX;
        int mRawY = lastY - locationY;
        ValueAnimator inside_anim = ValueAnimator.ofFloat(inside_start, 0);
        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state = STATE_PRESS_END;
                float temp_radius = (float) animation.getAnimatedValue();
                inside_zoom_radius = temp_radius - inside_start;
                invalidate();
                // temp_radius / inside_start falls from 1 to 0, so the view slides linearly from
                // its dragged position back to (locationX, locationY).
                int temp_x = (int) (mRawX * (temp_radius / inside_start));
                int temp_y = (int) (mRawY * (temp_radius / inside_start));
                onViewReset(locationX + temp_x, locationY + temp_y);
            }
        });
        inside_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Snaps exactly to the start position, dropping any rounding left by the int
                // casts, before reporting the result.
                onViewReset(locationX, locationY);
                recordEnd();
            }
        });
        inside_anim.setDuration(300);
        inside_anim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks, so no progress updates or closing animation start after the view leaves the
        // window.
        if (null != timer) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public RecordListener getListener() {
        return listener;
    }

    /**
     * 设置回调
     */
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public int getButton_state() {
        return button_state;
    }

    /**
     * 设置按钮类型
     */
    public void setButton_state(int button_state) {
        // Other values than 257, 258 and 259 give neither a photo on tap nor a long-press
        // recording.
        this.button_state = button_state;
    }

    public int getmWidth() {
        return mWidth;
    }

    /**
     * The next onMeasure overwrites this value.
     */
    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }


}

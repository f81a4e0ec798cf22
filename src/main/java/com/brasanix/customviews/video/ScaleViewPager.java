/*
 * Lets a pager page be pulled downward and dismissed. The intercept step records where a touch
 * starts and, once a mostly downward move passes the touch slop, switches to the dragging state
 * and takes over the gesture. From then on, each move moves and shrinks the shown page, and the
 * release either calls the close listener or animates the page back.
 */
package com.brasanix.customviews.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pulling the shown page down drags it with the finger and shrinks it; let go a quarter of the
 * screen down and the pager closes, else the page slides back into place.
 */
public class ScaleViewPager extends BaseAnimCloseViewPager {

    static final int STATE_NORMAL = 0;
    static final int STATE_DRAGGING = 1;

    /**
     * Raw screen coordinates of the last touch-down seen in the normal state; every drag offset
     * and the close distance are measured from here.
     */
    float downX;
    float downY;
    int state = STATE_NORMAL;
    private View currentShowView;
    private final int touchSlop;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentShowView(View view) {
        currentShowView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A new starting point is recorded only in the normal state, so a touch-down that arrives
        // while dragging leaves the drag origin in place.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && state == STATE_NORMAL) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && currentShowView != null) {
            float dy = ev.getRawY() - downY;
            // The move must be downward, beyond the slop and steeper than sideways. With a slop of
            // 24, a move of dy 30 and dx 10 starts a drag, while dy 30 and dx 40 stays with normal
            // paging.
            if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                state = STATE_DRAGGING;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_DRAGGING) {
            return super.onTouchEvent(ev);
        }
        float x = ev.getRawX();
        float y = ev.getRawY();
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragView(x, y);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The threshold is a quarter of the pager's height. At height 2000, letting go 600
            // below the start closes the page and 400 below restores it; with no close listener
            // set, it always restores.
            if (y - downY > getHeight() / 4f && closeListener != null) {
                closeListener.onClose(currentShowView);
            } else {
                restore(x, y);
            }
        }
        return true;
    }

    /** Moves the page with the finger and shrinks it the further down it is. */
    void dragView(float x, float y) {
        float dy = y - downY;
        // Shrinks linearly with the vertical distance and stops at half size: at height 2000, dy
        // 500 gives 0.75, and dy 1500 or more gives 0.5.
        float scale = Math.max(0.5f, 1 - Math.abs(dy) / getHeight());
        currentShowView.setTranslationX(x - downX);
        currentShowView.setTranslationY(dy);
        currentShowView.setScaleX(scale);
        currentShowView.setScaleY(scale);
    }

    private void restore(float x, float y) {
        ValueAnimator animator;
        // A release on the starting height has nothing to animate vertically, so the horizontal
        // offset is animated back instead.
        if (y != downY) {
            animator = ValueAnimator.ofFloat(y, downY);
            animator.addUpdateListener(new ScaleYRestoreListener(this, y, x));
        } else {
            animator = ValueAnimator.ofFloat(x, downX);
            animator.addUpdateListener(new ScaleXRestoreListener(this, x, y));
        }
        animator.setDuration(200);
        animator.start();
        // onRestore fires as the 200 ms animation starts, not after it ends.
        if (closeListener != null) {
            closeListener.onRestore();
        }
    }
}

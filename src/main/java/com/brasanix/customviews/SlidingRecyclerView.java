/*
 * A RecyclerView for horizontal scrolling inside a scrolling parent, deciding per touch move
 * whether the parent may intercept the gesture. On down it blocks the parent. On each move it
 * hands the gesture to the parent when the motion is mostly vertical, or when the list is already
 * at the edge it is being dragged toward, and otherwise keeps blocking. The slop for the vertical
 * test follows the mode set through setScrollingTouchSlop.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.brasanix.tools.log.Logger;

public class SlidingRecyclerView extends RecyclerView {

    int lastX, lastY;
    /**
     * Copy of the touch slop used for the distance checks in dispatchTouchEvent, starting as the
     * default scaled slop.
     */
    private int mTouchSlop;

    public SlidingRecyclerView(Context context) {
        this(context, null);
    }

    public SlidingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // super keeps RecyclerView's own slop in sync, and the switch stores the matching value
        // here. Any other constant leaves mTouchSlop as it was.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case RecyclerView.TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // getAction keeps pointer-index bits, so secondary-pointer actions match none of the cases
        // below and fall through to default.
        final int action = e.getAction();
        int x;
        int y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) e.getX();
                lastY = (int) e.getY();
                // Claiming the gesture at down stops the parent from intercepting before the first
                // move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                Logger.debug("motion_event", "down   x==y  " + lastX + " ==== " + lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug("motion_event", "move   x==y  " + lastX + " ==== " + lastY);
                // lastX and lastY are set only on down, so distances are measured from where the
                // finger first touched.
                y = (int) e.getY();
                x = (int) e.getX();
                // mostly vertical movement: let the parent intercept
                if (Math.abs(y - lastY) > mTouchSlop && Math.abs(x - lastX) < mTouchSlop * 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // canScrollHorizontally(1) is true while content remains toward the end
                    // (right), and -1 while content remains toward the start. Here down names the
                    // end side and up the start side.
                    boolean down = canScrollHorizontally(1);
                    boolean up = canScrollHorizontally(-1);
                    Logger.debug("motion_event", "move   isHeader == " + up);
                    Logger.debug("motion_event", "move   isFooter == " + down);
                    int move_x = x - lastX;
                    Logger.debug("motion_event", "x - move_x == " + move_x);
                    // Dragging left (move_x < 0) asks to reveal content to the right, so with none
                    // left the parent gets the gesture; dragging right at the start is handled the
                    // same way. With slop 8, a move of dx -30 and dy 4 reaches this branch.
                    if( (!down && move_x<0) || (!up &&move_x >0) ) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                Logger.debug("motion_event", "up   x==y  " + lastX + " ==== " + lastY);


                break;
            default:
                break;
        }


        // Every event still goes through RecyclerView's normal dispatch; this method only toggles
        // the parent's intercept flag and returns super's result.
        return super.dispatchTouchEvent(e);
    }
}

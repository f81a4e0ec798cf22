/*
 * Image view the user drags with a finger by changing its translation; a touch that barely moves
 * counts as a click. The down position is stored in view-local coordinates, and each move adds the
 * offset from it to the translation, so the grabbed point follows the finger.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MoveImageView extends AppCompatImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float downX;
    float downY;
    float totalDeltaY;
    float totalDeltaX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                totalDeltaY = 0;
                totalDeltaX = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // -1 is FrameLayout's unspecified gravity, so once a drag starts the parent no
                // longer applies the gravity set in the layout.
                if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.gravity = -1;
                    setLayoutParams(layoutParams);
                }
                float deltaX = Math.abs(event.getX() - downX);
                float deltaY = Math.abs(event.getY() - downY);
                // Each move adds its distance from the down point, not from the previous event:
                // three moves 5px away sum to 15 and still count as a click.
                totalDeltaX += deltaX;
                totalDeltaY += deltaY;
                setTranslationX(getTranslationX() + (event.getX() - downX));
                setTranslationY(getTranslationY() + (event.getY() - downY));
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (totalDeltaX < 20 && totalDeltaY < 20) {
                    //移动距离很小时视为点击
                    performClick();
                }
            }
            case MotionEvent.ACTION_CANCEL: {
                break;
            }
        }
        // Consuming every event keeps the whole gesture on this view; ACTION_UP falls through to
        // the shared break.
        return true;
    }

}

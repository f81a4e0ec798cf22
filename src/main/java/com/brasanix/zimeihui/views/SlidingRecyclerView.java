/*
 * A RecyclerView that can ask its parent to stop intercepting touches. When verticalIntercept is
 * set, it records the down y and blocks parent interception once a move passes 20 px vertically.
 * It allows interception again on ACTION_UP. setTouchStatus(true) instead blocks interception on
 * every event.
 */
package com.brasanix.zimeihui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingRecyclerView extends RecyclerView {
	private boolean interceptParent = false;
	private boolean verticalIntercept = false;
	private float downY = 0;

	public SlidingRecyclerView(Context context) {
		super(context);
	}

	public SlidingRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SlidingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(verticalIntercept){
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downY = ev.getY();
					break;

				case MotionEvent.ACTION_MOVE:

					// Example: a down at y 100 and a move to y 125 is 25 px, past 20, so the
					// parent stops intercepting.
					if(Math.abs(ev.getY()-downY)>20){
						getParent().requestDisallowInterceptTouchEvent(true);
					}

					break;
				case MotionEvent.ACTION_UP:
					getParent().requestDisallowInterceptTouchEvent(false);
					break;
			}
		}

		if(interceptParent){
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		return super.dispatchTouchEvent(ev);
	}

	public void setTouchStatus(boolean touchStatus) {
		interceptParent = touchStatus;
	}
}

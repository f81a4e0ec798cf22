/*
 * Calls a listener each time a finger first touches the list, before the touch is dispatched to
 * the list and its children.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 手指按下时回调监听的RecyclerView
 */

public class DownRecyclerView extends RecyclerView {

    private DownListener onDownListener;

    public void setOnDownListener(DownListener onDownListener) {
        this.onDownListener = onDownListener;
    }

    public DownRecyclerView(Context context) {
        super(context);
    }

    public DownRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DownRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fires before super so the listener sees the press even when a child consumes the
        // gesture; later pointers arrive as ACTION_POINTER_DOWN and don't trigger it.
        if (onDownListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            onDownListener.onDown();
        }
        return super.dispatchTouchEvent(ev);
    }


    public interface  DownListener{
        void onDown();

    }
}

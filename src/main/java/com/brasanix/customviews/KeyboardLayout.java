/*
 * On each global layout of its window, the layout compares the visible display frame with the root
 * view's height. If more than a quarter of that height is covered at the bottom, it counts the
 * keyboard as shown. The listener hears only changes, and only while calculation is open, but the
 * state is recorded either way, so opening calculation does not replay the current state. The
 * watcher is added on attach and removed on detach.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A layout that, while asked to (setOpenCalculate), watches its window for the soft keyboard and
 * tells its listener when it comes up (KEYBOARD_STATE_SHOW) or goes away (KEYBOARD_STATE_HIDE).
 */
public class KeyboardLayout extends LinearLayout {

    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;

    private boolean openCalculate;
    private boolean keyboardShown;
    private OnKeyboardStateListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int screenHeight = getRootView().getHeight();
            // For example, with a root height of 2000, a visible bottom of 1200 leaves 800
            // covered, which is over 500, so the keyboard is shown; a bottom of 1900 leaves 100
            // covered, so it is hidden.
            boolean shown = screenHeight - visible.bottom > screenHeight / 4;
            if (openCalculate && shown != keyboardShown && listener != null) {
                listener.onKeyboardState(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
            }
            // This is updated even when nothing was reported, so the next report is a real change.
            keyboardShown = shown;
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenCalculate(boolean openCalculate) {
        this.openCalculate = openCalculate;
    }

    public void setOnkbdStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the watcher here keeps it from running for a window the view has left;
        // onAttachedToWindow adds it again.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface OnKeyboardStateListener {
        void onKeyboardState(byte state);
    }
}

/*
 * Reports soft keyboard changes for an Activity. attach builds an instance that records the decor
 * view and the display height, then registers a layout listener on the decor view, which does the
 * detection. The listener is removed on ON_DESTROY, but only when the activity is a
 * LifecycleOwner; otherwise it stays registered.
 */
package com.fensato.www.utils;

import android.app.Activity;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class SoftKeyBoardListener {
    /**
     * These fields are package-private so that SoftKeyBoardLayoutListener can read them and update
     * isKeyboardOpen.
     */
    OnSoftKeyBoardChangeListener listener;
    int screenHeight;
    boolean isKeyboardOpen = false;
    View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    private SoftKeyBoardListener(Activity activity) {

        // Masking leaves only the soft-input state bits, dropping the adjust bits.
        int softInputMode = activity.getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
        // If the window asks for a visible keyboard, the instance starts as open, so its first
        // appearance is not reported as shown.
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                || softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) {
            isKeyboardOpen = true;
        }
        decorView = activity.getWindow().getDecorView();
        // Display height in pixels, used as the reference that the visible frame bottom is
        // compared against.
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutListener = new SoftKeyBoardLayoutListener(this);
        // Registration happens before attach sets the callback, which is why the layout listener
        // null-checks it.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        observeLifecycle(activity);
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * No instance is returned; it is kept reachable through the view tree observer's listener.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(listener);
    }


    /**
     * Public, but the constructor already calls it; a second call would add a second destroy
     * observer.
     */
    public void observeLifecycle(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) activity;
            owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (decorView != null) {
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        }
                    }
                }
            });
        }
    }


    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardHidden();

        void onKeyboardShown(int height);
    }
}

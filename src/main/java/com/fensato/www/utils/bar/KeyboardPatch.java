package com.fensato.www.utils.bar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Keeps a screen's content above the soft keyboard: while the keyboard covers the bottom of the
 * window, the content gets that much bottom padding, and the bar's keyboard listener is told.
 */
public class KeyboardPatch implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ImmersionBar bar;
    private final int basePaddingBottom;
    private int keyboardHeight;

    public KeyboardPatch(ImmersionBar bar) {
        this.bar = bar;
        basePaddingBottom = bar.contentView.getPaddingBottom();
    }

    public void enable() {
        bar.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void disable() {
        bar.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        bar.decorView.getWindowVisibleDisplayFrame(visible);
        int covered = bar.decorView.getHeight() - visible.bottom;
        // Less than a quarter of the window is a navigation bar, not a keyboard.
        int height = covered > bar.decorView.getHeight() / 4 ? covered : 0;
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        View content = bar.contentView;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                height > 0 ? height : basePaddingBottom);
        if (bar.barParams.statusBarPatch != null) {
            bar.barParams.statusBarPatch.onKeyboardChange(height > 0, height);
        }
    }
}

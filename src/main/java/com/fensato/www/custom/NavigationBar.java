/*
 * Holds three slots inside one FrameLayout. The left and centre slots each keep one view, while
 * the right slot keeps a row of views that only grows.
 */
package com.fensato.www.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The title row of JGActivityBase: a left view, a centred title view and the right views in a row.
 */
public class NavigationBar extends FrameLayout {
    private final FrameLayout left;
    private final FrameLayout center;
    private final LinearLayout right;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new FrameLayout(context);
        center = new FrameLayout(context);
        right = new LinearLayout(context);
        // The centre goes in first so that the left and right slots draw over the title where they
        // overlap.
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitleView(View view) {
        replace(center, view);
    }

    public void setLeftView(View view) {
        replace(left, view);
    }

    public void addRightView(View view) {
        // A view that already has a parent, including one already in the row, is skipped silently
        // instead of making addView throw.
        if (view.getParent() == null) {
            right.addView(view);
        }
    }

    /**
     * The view must have no parent, or addView throws.
     */
    private static void replace(FrameLayout holder, View view) {
        holder.removeAllViews();
        holder.addView(view);
    }
}

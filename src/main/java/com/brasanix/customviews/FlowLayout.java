/*
 * onMeasure and onLayout run the same wrapping walk over the children, skipping GONE ones. A child
 * stays on the current row unless it is not the row's first and would cross the right edge; then
 * the next row starts below the row's tallest child plus rowSpacing. The two walks must stay in
 * step, or children land outside the size that was measured. Each spacing setter asks for a new
 * layout.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when one no longer fits, with the
 * given spacing between children and between rows.
 */
public class FlowLayout extends ViewGroup {

    private int childSpacing;
    private int rowSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no edge, so every child goes on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a child wider than the whole row on a row of its own rather
            // than opening an empty row first.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + childSpacing;
            // The trailing spacing is taken off the widest row. Example: widths 100 and 60,
            // spacing 10, max 150: x becomes 110 and width 100; 110 + 60 > 150 starts a new row, x
            // becomes 70, and width stays 100.
            width = Math.max(width, x - childSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row adds its height with no row spacing after it.
        height += rowHeight;
        // resolveSize keeps the wanted size within what the parent allows.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break against the laid-out width less the padding, which matches the measured limit
        // when the parent gave an exact width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // This is the same test as in onMeasure, counted from the left padding instead of from
            // 0.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += rowHeight + rowSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + childSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

/*
 * Item decoration that spaces a RecyclerView grid of spanCount columns, splitting the horizontal
 * gap among the columns by each item's adapter position. With includeEdge the outer edges get
 * spacing too, and transverseSpacing goes above the first row and below every item. Without it
 * only the inner gaps are set, and rows after the first get longitudinalSpacing on top.
 */
package com.brasanix.zimeihui.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridView分割线
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;//基本列数
    private int transverseSpacing;//横向间距
    private boolean includeEdge;
    private int longitudinalSpacing;

    public GridSpacingItemDecoration(int spanCount, int transverseSpacing,
                                     int longitudinalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.transverseSpacing = transverseSpacing;
        this.includeEdge = includeEdge;
        this.longitudinalSpacing = longitudinalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example: spanCount 3 and spacing 30 give column 0 left 30 and right 10, and column 1
            // left 20 and right 20. Every column's sum is 40, which keeps the cells equal.
            outRect.left = transverseSpacing - column * transverseSpacing / spanCount;
            outRect.right = (column + 1) * transverseSpacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = transverseSpacing;
            }
            outRect.bottom = transverseSpacing; // item bottom
        } else {
            outRect.left = column * transverseSpacing / spanCount;
            outRect.right = transverseSpacing - (column + 1) * transverseSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = longitudinalSpacing; // item top
            }
        }
    }
}

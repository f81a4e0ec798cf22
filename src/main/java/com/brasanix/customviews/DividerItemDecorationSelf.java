package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one size and colour between the items of a list: type 0 puts one below each item (a
 * vertical list), type 1 one right of each item (a horizontal list), and a type of 2 or more is the
 * column count of a grid, with gaps right of and below each item.
 */
public class DividerItemDecorationSelf extends RecyclerView.ItemDecoration {

    private final int type;
    private final int size;
    private final Paint paint = new Paint();
    private boolean showLast = true;

    public DividerItemDecorationSelf(Context context, int type, int size, int color) {
        this.type = type;
        this.size = size;
        paint.setColor(color);
    }

    /** False leaves no gap after the last item. */
    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!showLast && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, type == 0 ? 0 : size, type == 1 ? 0 : size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!showLast && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (type != 1) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (type == 0 ? 0 : size), child.getBottom() + size, paint);
            }
            if (type != 0) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}

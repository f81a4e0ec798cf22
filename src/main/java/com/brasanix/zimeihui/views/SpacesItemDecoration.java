/*
 * Gives every RecyclerView item a gap below it, and gives the first item (position 0) the same gap
 * above, so the list starts with the same spacing as between items.
 */
package com.brasanix.zimeihui.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space=space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom=space;
        //必须写,否则列距上下不一致
        if(parent.getChildAdapterPosition(view)==0){
            outRect.top=space;
        }
    }
}

/*
 * Base for one grid cell, instantiated by class name. The grid adds the view from createView,
 * places getItemView and calls layoutItem with the cell bounds, and reads selected for tap type
 * and dragging.
 */
package com.brasanix.customviews.nine_select;

import android.content.Context;
import android.view.View;

public abstract class NineItemView {

    //是否选择
    protected boolean selected = false;
    protected OnWeightClickListener weightClickListener;

    public void setWeightClickListener(OnWeightClickListener weightClickListener) {
        this.weightClickListener = weightClickListener;
    }

    public interface OnWeightClickListener {
        void onWeightClick(int type,View view);
    }

    abstract View createView(Context context);

    /**
     * item 布局到的位置
     * @param l
     * @param t
     * @param r
     * @param b
     */
    abstract void layoutItem(int l, int t, int r, int b);

    abstract View getItemView();
}

/*
 * Abstract RecyclerView adapter base that keeps the given Context in a protected field for
 * subclasses.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class BaseAdapter<T ,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;

    public BaseAdapter(Context context) {
        this.context = context;
    }

}

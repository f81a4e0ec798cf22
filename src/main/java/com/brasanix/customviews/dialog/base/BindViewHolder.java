/*
 * Looks up views under the root view by id and caches each found view in a sparse array, so repeat
 * calls skip findViewById; setText and setImageResource use that cache and return the holder for
 * chaining.
 */
package com.brasanix.customviews.dialog.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a dialog's (or a list item's) views, found once by id.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BindViewHolder(View view) {
        super(view);
    }

    /**
     * The cast is unchecked: asking for a type the view does not have throws ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BindViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}

package com.brasanix.customviews.dialog.listener;

import com.brasanix.customviews.dialog.base.BindViewHolder;

/**
 * Fills a TDialog's views once they are created.
 */
public interface DialogViewBinder {
    void bindView(BindViewHolder viewHolder);
}

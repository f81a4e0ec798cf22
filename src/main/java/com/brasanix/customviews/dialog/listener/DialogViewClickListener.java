package com.brasanix.customviews.dialog.listener;

import android.view.View;

import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.dialog.base.BindViewHolder;

/**
 * Told when one of the views a TDialog registered for clicks is tapped.
 */
public interface DialogViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}

package com.fensato.www.listener;

import android.view.View;

/**
 * Told which item was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

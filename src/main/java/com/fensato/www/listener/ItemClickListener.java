package com.fensato.www.listener;

import android.view.View;

/**
 * Told which item of a list was clicked.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}

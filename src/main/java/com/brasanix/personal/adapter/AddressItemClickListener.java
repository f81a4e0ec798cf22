package com.brasanix.personal.adapter;

import android.view.View;

/**
 * A tap on a view of a list row: the view and the row's position.
 */
public interface AddressItemClickListener {
    void onItemClick(View v, int position);
}

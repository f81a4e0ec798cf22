package com.brasanix.customviews.dialog.listener;

/**
 * The view click listener under its other name.
 */
public interface OnViewClickListener extends DialogViewClickListener {
}

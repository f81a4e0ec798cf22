package com.fensato.www.listener;

/**
 * A choice made in a list: its position and its text.
 */
public interface OnItemSelectListener {
    void onItemSelect(int options1, String content);
}

/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: which
 * system bars a screen hides.
 */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}

/*
 * Stand-in for OnTabSelectListener of FlycoTabLayout 2.1 (com.flyco.tablayout), which the
 * registry does not serve: told when a tab is clicked, or clicked again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

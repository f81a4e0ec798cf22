/*
 * Stand-in for RefreshFooter of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}

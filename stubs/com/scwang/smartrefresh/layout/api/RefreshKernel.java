/*
 * Stand-in for RefreshKernel of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve. What a header is handed to reach its layout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}

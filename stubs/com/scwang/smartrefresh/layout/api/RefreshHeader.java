/*
 * Stand-in for RefreshHeader of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}

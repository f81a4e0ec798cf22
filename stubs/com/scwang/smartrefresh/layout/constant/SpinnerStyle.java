/*
 * Stand-in for SpinnerStyle of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve. How a header moves with the content.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}

/*
 * When the content view is a CoordinatorLayout, turns off the refresh layout's nested scrolling.
 * It then attaches an offset listener to each AppBarLayout among the direct children, which passes
 * bar offsets to the given listener.
 */
package com.scwang.smartrefresh.layout.appbar;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class AppBarBinder {

    public static void bindAppBar(View content, RefreshKernel kernel, CoordinatorLayoutListener listener) {

        // Catching Throwable also swallows errors such as NoClassDefFoundError, so any failure
        // leaves the content unbound rather than propagating.
        try {
            if (content instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                bindAppBarLayouts((ViewGroup) content, kernel.getRefreshLayout(), listener);
            }
        } catch (Throwable e) {
            //ignore
        }
    }

    private static void bindAppBarLayouts(ViewGroup temp, RefreshLayout refreshLayout, CoordinatorLayoutListener listener) {
        // Only direct children are checked, and each call adds a new listener, so binding twice
        // gives duplicates.
        for (int i = temp.getChildCount() - 1; i >= 0; i--) {
            View view = temp.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarOffsetListener(listener, refreshLayout));
            }
        }
    }

}

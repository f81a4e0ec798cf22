/*
 * Captures the tab layout's measured size before it draws, and builds its tabs once from names,
 * passing createTab each index, name and the total count.
 */
package com.brasanix.customviews;

import android.view.ViewTreeObserver;

class TopTabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TopTabLayoutView tabLayout;
    TopTabPreDrawListener(TopTabLayoutView view){
        tabLayout = view;
    }
    @Override
    public boolean onPreDraw() {
        //此监听确保了其布局完成后在创建子项
        tabLayout.itemHeight = tabLayout.getMeasuredHeight();
        tabLayout.totalWidth = tabLayout.getMeasuredWidth();
        // This runs before every draw, but tabs are created only while there are no children, so
        // later passes only refresh the sizes.
        if (tabLayout.getChildCount()==0&&tabLayout.names!=null){
            //初始化控件
            for (int i = 0; i < tabLayout.names.length; i++) {
                tabLayout.addView(tabLayout.createTab(i, tabLayout.names[i], tabLayout.names.length));
            }
            return true;
        }
        return true;
    }
}

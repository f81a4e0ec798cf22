/*
 * On the first global layout it saves the content view's height as the helper's full height, and
 * on every layout, that first one included, it asks the helper to re-fit.
 */
package com.fensato.www;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardResizeHelper helper;

    GlobalLayoutListener(KeyboardResizeHelper resizeHelper) {
        helper = resizeHelper;
    }

    @Override
    public void onGlobalLayout() {
        if(helper.firstLayout) {
            helper.fullHeight = helper.contentView.getHeight();
            helper.firstLayout = false;
        }
        helper.adjustContentHeight();
    }
}

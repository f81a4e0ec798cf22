/*
 * Acts as a one-shot layout listener for an ExpandableTextView: on the first global layout it
 * unregisters itself, then applies the text built by getNewTextByConfig together with the view's
 * p.
 */
package com.brasanix.customviews;

import android.os.Build;
import android.view.ViewTreeObserver;

class ExpandableTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExpandableTextView textView;

    ExpandableTextLayoutListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = textView.getViewTreeObserver();
        // removeOnGlobalLayoutListener exists from API 16; older releases only offer
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeOnGlobalLayoutListener(this);
        } else {
            obs.removeGlobalOnLayoutListener(this);
        }
        textView.setTextInternal(textView.getNewTextByConfig(), textView.p);
    }
}

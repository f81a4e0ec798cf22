/*
 * Detects keyboard show and hide for its owner on every global layout. It compares the decor
 * view's visible frame bottom with the stored screen height. The owner's isKeyboardOpen flag
 * ensures each transition is reported once.
 */
package com.fensato.www.utils;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class SoftKeyBoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyBoardListener owner;

    SoftKeyBoardLayoutListener(SoftKeyBoardListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        owner.decorView.getWindowVisibleDisplayFrame(r);
        System.out.println("rect============"+owner.isKeyboardOpen+"==="+r.toShortString()+"==="+owner.screenHeight);
        // With screenHeight 1920 and r.bottom 1100, the keyboard is reported as shown with height
        // 820.
        if (!owner.isKeyboardOpen && owner.screenHeight > r.bottom) {
            owner.isKeyboardOpen = true;
            if (owner.listener != null) {
                owner.listener.onKeyboardShown(owner.screenHeight - r.bottom);
            }
        } else if (owner.isKeyboardOpen && r.bottom >= owner.screenHeight) {
            owner.isKeyboardOpen = false;
            if (owner.listener != null) {
                owner.listener.onKeyboardHidden();
            }
        }

    }
}

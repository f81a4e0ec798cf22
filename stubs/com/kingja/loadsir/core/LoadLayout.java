/*
 * Stand-in for LoadLayout of LoadSir 1.3 (not served by the registry): the frame that takes the
 * target's place and holds it and its state pages.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadLayout extends FrameLayout {
    public LoadLayout(Context context) {
        super(context);
    }
}

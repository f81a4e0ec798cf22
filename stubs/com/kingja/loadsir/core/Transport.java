/*
 * Stand-in for Transport of LoadSir 1.3 (not served by the registry): fills a state page's views.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

/*
 * Declares a UI refresh call and a shared main-thread Handler.
 */
package com.miteria.common.baseUI;

import android.os.Handler;
import android.os.Looper;

public interface MainLooperUi {
    void updateUi();
    Handler mainHandler = new Handler(Looper.getMainLooper());
}

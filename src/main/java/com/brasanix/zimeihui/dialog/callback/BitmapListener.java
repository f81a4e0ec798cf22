/*
 * Callback interface whose single method receives an Android Bitmap and returns nothing.
 */
package com.brasanix.zimeihui.dialog.callback;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}

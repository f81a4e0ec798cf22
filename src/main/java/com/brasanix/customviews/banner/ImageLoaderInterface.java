package com.brasanix.customviews.banner;

import android.content.Context;
import android.view.View;

/**
 * Loads one banner item (whatever the banner was given for it) into its view.
 */
public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, View imageView);
}

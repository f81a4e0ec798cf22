package com.brasanix.customviews.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * A picture (or a video) a preview opens from: its address, and where its thumbnail sits on the
 * screen.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}

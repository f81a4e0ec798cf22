/* Stand-in for the Umeng share SDK (not served): an image to share, from a URL, a resource, a
   bitmap or encoded bytes. The stand-in hands text to the platform apps (see ShareAction), so the
   image itself goes nowhere. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, byte[] data) {
    }

    public void setThumb(UMImage thumb) {
    }

    public enum CompressStyle {
        SCALE
    }
}

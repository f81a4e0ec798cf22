package com.brasanix.tools.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.brasanix.tools.util.ImageUrlUtils;

/**
 * Pictures as bytes, for saving what a view shows.
 */
public class PictureHelper {

    private static final PictureHelper INSTANCE = new PictureHelper();

    public static PictureHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The drawable at its own size as PNG bytes.
     */
    public byte[] drawableToBytes(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return ImageUrlUtils.bitmapToBytes(bitmap, true);
    }
}

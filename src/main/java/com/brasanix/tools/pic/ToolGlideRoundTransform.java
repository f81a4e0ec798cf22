/*
 * Glide bitmap transformation that redraws each loaded image at its own size into an ARGB_8888
 * bitmap with rounded corners, using a pixel radius fixed when the instance is built. Glide calls
 * transform, which hands the work to roundBitmap. updateDiskCacheKey adds the class name and the
 * rounded radius to the cache key, so the same image rounded with different radii is cached
 * separately.
 */
package com.brasanix.tools.pic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class ToolGlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels for this instance.
     */
    private float radius = 0f;

    public ToolGlideRoundTransform(Context context) {
        this(context, 4);
    }

    public ToolGlideRoundTransform(Context context, int dp) {
        // The dp value is scaled by the system display density, so the default 4 dp on a density
        // of 2.0 gives an 8-pixel radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source bitmap's width and height rather than outWidth and
        // outHeight.
        return roundBitmap(pool, toTransform);
    }
    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the source size is reused when the pool has one; otherwise a new
        // bitmap is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(),Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one-to-one from the origin, so filling the rounded
        // rectangle copies the image inside it and leaves the corner areas undrawn.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is rounded for the key, so a radius of 8.0 adds "8"; radii that round to the
        // same integer share a key.
        messageDigest.update((getClass().getName() + Math.round(radius)).getBytes(Charset.forName("UTF-8")));
    }
}

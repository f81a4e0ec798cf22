/*
 * Holds one picture together with a filter, a rotation and mirror flags, and renders them on the
 * CPU on request. Rendering mirrors and turns the picture into a new bitmap, then draws it through
 * a ColorMatrix built by the filter. Saving renders first, writes a JPEG and reports the path only
 * if writing succeeded.
 */
package com.brasanix.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.util.Rotation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders a picture through the current filter, turned and mirrored as set, and saves it as a
 * JPEG. The filters are colour matrices, drawn on the CPU.
 */
public class GPUImageRenderer {

    private GPUImageFilter filter;
    private Bitmap image;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        // The old picture is recycled only when the caller asks and it is a different bitmap;
        // recycling the incoming one would make it unusable.
        if (recycle && image != null && image != bitmap) {
            image.recycle();
        }
        image = bitmap;
    }

    public void setRotation(Rotation rotation) {
        setRotation(rotation, false, false);
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /** The picture as the filter, the turn and the mirroring make it. */
    public Bitmap getBitmapWithFilterApplied() {
        Matrix transform = new Matrix();
        // The mirror is applied before the turn. createBitmap sizes the output to the transformed
        // bounds, so a 400x300 picture at ROTATION_90 comes out 300x400.
        transform.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        transform.postRotate(rotation.degrees());
        Bitmap turned = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), transform, true);
        Bitmap result = Bitmap.createBitmap(turned.getWidth(), turned.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts as the identity matrix, so with no filter the result is an unchanged copy of the
        // turned picture.
        ColorMatrix colors = new ColorMatrix();
        if (filter != null) {
            filter.applyTo(colors);
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colors));
        new Canvas(result).drawBitmap(turned, 0, 0, paint);
        return result;
    }

    /** Saves the rendered picture as folder/fileName and tells the listener its path. */
    public void saveToPictures(Context context, String folder, String fileName, OnPictureSavedListener listener) {
        File file = new File(folder, fileName);
        // Creates any missing folders so the stream below can open the file.
        file.getParentFile().mkdirs();
        // The JPEG quality is 90. On an IOException the error is only logged, and the listener is
        // not called.
        try (OutputStream out = new FileOutputStream(file)) {
            getBitmapWithFilterApplied().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onPictureSaved(file.getAbsolutePath());
        }
    }

    /**
     * Drops the picture without recycling it; a new one has to be set before rendering again.
     */
    public void release() {
        image = null;
    }

    public interface OnPictureSavedListener {
        void onPictureSaved(String uri);
    }
}

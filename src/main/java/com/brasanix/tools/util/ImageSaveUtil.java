package com.brasanix.tools.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures saved to the phone's DCIM folder (DCIM/Camera on Xiaomi builds), where the gallery finds
 * them and where the poster generator reports them.
 */
public class ImageSaveUtil {

    /**
     * A picture of the view as it is drawn now.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return captureView(view);
    }

    /**
     * Writes the picture as a JPEG named fileName and has the gallery scan it; false when it
     * cannot be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (Build.BRAND.equals("Xiaomi")) {
            folder = new File(folder, "Camera");
        }
        File file = new File(folder, fileName);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        scanFile(context, file.getPath());
        return true;
    }

    public static boolean saveImage(Context context, Bitmap bitmap, String fileName) {
        return saveBitmap(context, bitmap, fileName);
    }

    public static boolean save(Context context, Bitmap bitmap, String fileName) {
        return saveBitmap(context, bitmap, fileName);
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new EmptyMediaScanClient());
    }
}

/*
 * Grabs the first frame of a video with MediaMetadataRetriever and saves bitmaps as JPEG files in
 * a folder under AppConfig.basePath. extractFirstFrame returns null when the source cannot be
 * read, and saveBitmap returns the saved path, or an empty string on failure.
 */
package com.brasanix.tools.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.brasanix.config.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

public class VideoFrameUtils {

    public static String firstFramePath = AppConfig.basePath + "firstFrame";//获取本地存储地址

    public static Bitmap extractFirstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(0);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally, so it is freed on success and on failure
                // alike.
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String saveBitmap(Bitmap bitmap, String bmpName) {
        File file = new File(firstFramePath);
        if (!file.getParentFile().exists()) {
            // mkdir creates one level only; if the grandparent is missing, file creation later
            // throws and the method returns an empty string.
            file.getParentFile().mkdir();
        }
        if (!file.exists()) {
            file.mkdir();
        }
        File myCaptureFile = new File(file, bmpName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // FileOutputStream truncates an existing file of the same name, the stream is closed
            // before the path is returned, and a null bitmap lands in the catch.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                return myCaptureFile.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}

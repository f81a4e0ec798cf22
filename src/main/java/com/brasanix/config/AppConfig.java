/*
 * Every path is a folder under basePath, which sits at the external storage root, and each ends in
 * a slash so a file name can be appended directly; the others are computed once when the class
 * loads, so reassigning basePath later does not move them.
 */
package com.brasanix.config;

import android.os.Environment;

/**
 * Where the app keeps its files on external storage.
 */
public class AppConfig {

    public static String basePath = Environment.getExternalStorageDirectory().getPath() + "/zimeihui/";
    public static String cacheDir = basePath + "cache/";
    public static String CACHE_DIR_PATH = basePath + "data_cache/";
    public static String imagePath = basePath + "image/";
    public static String cropDir = basePath + "crop/";
    public static String VIDEO_FILE_PATH = basePath + "video/";
}

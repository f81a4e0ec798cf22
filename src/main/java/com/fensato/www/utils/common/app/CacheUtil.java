package com.fensato.www.utils.common.app;

import android.content.Context;

import com.fensato.www.utils.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache as the settings page shows and clears it: its size in readable units, the
 * internal and external cache folders emptied.
 */
public class CacheUtil {

    /** The size of all files under the folder, as "0K", "12.5K", "3.2M" or "1.1G". */
    public static String getCacheSize(File dir) {
        double size = folderSize(dir) / 1024.0;
        if (size < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Empties the internal cache folder and, where there is one, the external one. */
    public static void clearCache(Context context) {
        deleteFolder(context.getCacheDir().getPath(), false);
        if (context.getExternalCacheDir() != null) {
            deleteFolder(context.getExternalCacheDir().getPath(), false);
        }
    }

    /** Deletes what the folder holds, and the folder itself when deleteThisPath is true. */
    public static void deleteFolder(String path, boolean deleteThisPath) {
        File folder = new File(path);
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.delete(child);
            }
        }
        if (deleteThisPath) {
            folder.delete();
        }
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }
}

package com.fensato.www.utils;

import java.io.File;

/**
 * Deletes files and folders.
 */
public class FileUtils {

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

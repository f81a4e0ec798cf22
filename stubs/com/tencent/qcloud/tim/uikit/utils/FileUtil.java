/* Stand-in for Tencent's TUIKit (not served): the folders it keeps received files in. */
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {
    /** Makes the folders for received images, sounds and files under the app's files folder. */
    public static void initPath() {
        for (String name : new String[]{"image", "sound", "file"}) {
            new File(TUIKit.getAppContext().getFilesDir(), "tuikit/" + name).mkdirs();
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}

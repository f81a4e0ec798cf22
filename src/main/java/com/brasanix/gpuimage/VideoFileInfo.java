package com.brasanix.gpuimage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the next recording goes: a file named by the time it starts, in the given folder.
 */
public class VideoFileInfo {

    private final String folder;
    private String fullFilePath;

    public VideoFileInfo(String folder) {
        this.folder = folder;
    }

    /** The recording's file, named when first asked for after a clear. */
    public String getFullFilePath() {
        if (fullFilePath == null) {
            String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
            fullFilePath = new File(folder, name).getAbsolutePath();
        }
        return fullFilePath;
    }

    public void clear() {
        fullFilePath = null;
    }
}

package com.fensato.www.utils.common.upload;

/**
 * One uploaded picture: the local path it came from and the address it has now.
 */
public class UploadResult {
    private final String path;
    private final String url;

    public UploadResult(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds the mutable state of one download: task id, target file path, total and already-read byte
 * counts, source URL, owning service and a completion flag. The download classes share one
 * instance through manager.info. The mapper writes the body to its local path, the observer reads
 * readLength at start and sets complete at the end, and the poller reports readLength,
 * contentLength and complete to the listener.
 */
package com.zallalin.mitao.network.download;

/**
 * 下载信息类
 */
public class DownloadInfo {

    private Long taskId;

    private String localPath;

    private long contentLength,readLength;

    private String url;

    /**
     * Only settable; within this class it is read only by toString.
     */
    private DownloadService service;

    private boolean complete;


    /**
     * Leaves service null; setService supplies it.
     */
    public DownloadInfo(Long taskId, String localPath, long contentLength, long readLength, String url, boolean complete) {
        this.taskId = taskId;
        this.localPath = localPath;
        this.contentLength = contentLength;
        this.readLength = readLength;
        this.url = url;
        this.complete = complete;
    }

    /**
     * Leaves the boxed taskId and the strings null and the counts at zero until the setters run.
     */
    public DownloadInfo() {

    }



    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setService(DownloadService service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "localPath='" + localPath + '\'' +
                ", contentLength=" + contentLength +
                ", readLength=" + readLength +
                ", url='" + url + '\'' +
                ", service=" + service +
                '}';
    }

    public boolean isComplete() {
        return complete;
    }


    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}

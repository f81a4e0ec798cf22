/*
 * One picked media file: its id, name, path, folder, type, size, time and duration, plus an isAdd
 * flag, on top of the goods-tag data it inherits. Setting the path is what fills in the inherited
 * url.
 */
package com.brasanix.circle.bean;

/**
 * A picture or video picked for a post; the tag page places goods tags on it (the url it shows is the path).
 */
public class TopicReleaseBean extends com.brasanix.customviews.bean.ListTagBean {
    private int id;
    private String name;
    private String path;
    private String parentDir;
    private int mediaType;
    private long size;
    private long time;
    private long duration;
    private boolean isAdd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // This is the only place in the class that copies path into the inherited url, so a path
        // set here and a url set later through setUrl can differ. Setting path to null passes null
        // on to the url as well.
        setUrl(path);
    }

    public String getParentDir() {
        return parentDir;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}

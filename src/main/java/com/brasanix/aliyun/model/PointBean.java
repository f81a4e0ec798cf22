package com.brasanix.aliyun.model;

/**
 * One tracked event waiting for upload: its JSON text and when it was written.
 */
public class PointBean {

    private Long id;
    private String content;
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

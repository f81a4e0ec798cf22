/*
 * Mutable paging state for a list that loads more items: the page number, the page size in
 * moreSize, and optional pid and rePlayId identifiers. The caller advances page itself; nothing
 * here increments it.
 */
package com.brasanix.personal.entry;

public class LoadMoreBean {
    private String rePlayId;

    public String getRePlayId() {
        return rePlayId;
    }

    public void setRePlayId(String rePlayId) {
        this.rePlayId = rePlayId;
    }

    /**
     * Paging starts at 1, not 0, on every new instance.
     */
    private int page = 1;
    private int moreSize;
    private String pid;

    /**
     * Leaves pid null; the two-argument constructor sets it.
     */
    public LoadMoreBean(int moreSize) {
        this.moreSize = moreSize;
    }

    public LoadMoreBean(String pid, int moreSize) {
        this.pid = pid;
        this.moreSize = moreSize;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getMoreSize() {
        return moreSize;
    }

    public void setMoreSize(int moreSize) {
        this.moreSize = moreSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

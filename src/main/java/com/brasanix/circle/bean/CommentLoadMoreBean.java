/*
 * Holds the client state for one "load more replies" row under a parent comment: which page to
 * request next, whether a load is running, the parent comment id, the previous entry's user id,
 * the linked CommentBean.ResultBean, a count string and a visibility flag. Nothing here talks to
 * JSON; callers read and update the fields between requests.
 */
package com.brasanix.circle.bean;

public class CommentLoadMoreBean {

    /**
     * Starts at 1, so the first request asks for page 1; callers move it forward through setPage
     * after each load.
     */
    private int page=1;
    /**
     * Tracks whether a request is running; callers can check it to avoid starting a second load
     * for the same row.
     */
    private boolean isLoad=false;
    private int fatherId;//当前点击更多评论对应的父评论ID
    private int companionId;//上一条的userId
    /**
     * Null until setResultBean is called.
     */
    private CommentBean.ResultBean mResultBean;
    /**
     * Kept as a string, so it must be parsed before any arithmetic and may be null.
     */
    private String count;
    private boolean isShow;

    public CommentBean.ResultBean getResultBean() {
        return mResultBean;
    }

    public void setResultBean(CommentBean.ResultBean resultBean) {
        mResultBean = resultBean;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public int getCompanionId() {
        return companionId;
    }

    public void setCompanionId(int companionId) {
        this.companionId = companionId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }
}

/*
 * Holds one comment as the server's fields, read through getters only. The single setter is for
 * circlePicBeans, the picture list built after the object exists. ChildComment nests the first
 * replies with the full reply count.
 */
package com.brasanix.personal.entry;

import com.brasanix.customviews.CirclePicView;

import java.util.List;

/**
 * A comment on a post (contentId) with its pictures (imageArray, JSON) and its first replies.
 */
public class CommentBean {
    private String id;
    private String contentId;
    private String userId;
    private String referenceUserId;
    private String nickName;
    private String headImgUrl;
    private String content;
    private String timeView;
    /**
     * Kept as one raw string. Nothing in this class parses it into circlePicBeans.
     */
    private String imageArray;
    /**
     * May be null when there are no replies. The getter returns it unchanged.
     */
    private ChildComment childComment;
    /**
     * Transient, so Java serialization skips it. It starts null and holds pictures only after
     * setCirclePicBeans is called.
     */
    private transient List<CirclePicView.CirclePicBean> circlePicBeans;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getReferenceUserId() {
        return referenceUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTimeView() {
        return timeView;
    }

    public String getImageArray() {
        return imageArray;
    }

    public ChildComment getChildComment() {
        return childComment;
    }

    public List<CirclePicView.CirclePicBean> getCirclePicBeans() {
        return circlePicBeans;
    }

    public void setCirclePicBeans(List<CirclePicView.CirclePicBean> circlePicBeans) {
        this.circlePicBeans = circlePicBeans;
    }

    /** The first replies and how many there are in all. */
    public static class ChildComment {
        /**
         * Holds only the first replies, so its size can be smaller than total.
         */
        private List<ChildCommentBean> list;
        /**
         * Counts every reply, so total minus list size gives the number still hidden. For example,
         * a total of 7 with 3 in the list leaves 4 to load.
         */
        private int total;

        public List<ChildCommentBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}

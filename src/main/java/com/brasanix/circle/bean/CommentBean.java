/*
 * Carries one page of comments with its paging numbers; each comment holds its author, text,
 * images, times, like state, author badges, the user it answers and a nested block of replies. The
 * reply block reuses the list element type of CommentChildBean, so replies and top-level comments
 * are different types. Values pass through unchanged; nothing here converts or checks them.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a post's comments.
 */
public class CommentBean {
    /**
     * Page, limit and total read 0 when unset; total is not derived from the size of result.
     */
    private int page;
    private int limit;
    private int total;
    /**
     * Null until set, so an absent list must be handled apart from an empty one.
     */
    private ArrayList<ResultBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The comment id is an int, while userId and the other ids are Strings.
         */
        private int id;
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String content;
        /**
         * Images come in two forms, one string and one list of picture beans; nothing here derives
         * one from the other, so code that fills one must fill the other itself if both are read.
         */
        private String imageArray;
        private List<com.brasanix.customviews.CirclePicView.CirclePicBean> circlePicBeans;
        /**
         * Both time values are separate strings; no formatting or parsing happens here.
         */
        private String timeView;
        private String createTime;
        /**
         * Like count and the user's like state are Strings, so a toggle that changes the count
         * must parse it and write it back.
         */
        private String likeCount;
        private String userLike;
        /**
         * The only boolean, so it reads false when unset; the flags below are Strings and compare
         * as text.
         */
        private boolean hot;
        private String isEmp;
        private String isOwner;
        private String officialType;
        private String ownerLevelImg;
        /**
         * The referenced user's id and nickname are separate properties; nothing keeps them
         * consistent.
         */
        private String referenceUserId;
        private String referenceUserNickName;
        /**
         * Null until set, which a caller must handle before reading the replies.
         */
        private ChildCommentBean childComment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageArray() {
            return imageArray;
        }

        public void setImageArray(String imageArray) {
            this.imageArray = imageArray;
        }

        public List<com.brasanix.customviews.CirclePicView.CirclePicBean> getCirclePicBeans() {
            return circlePicBeans;
        }

        public void setCirclePicBeans(List<com.brasanix.customviews.CirclePicView.CirclePicBean> circlePicBeans) {
            this.circlePicBeans = circlePicBeans;
        }

        public String getTimeView() {
            return timeView;
        }

        public void setTimeView(String timeView) {
            this.timeView = timeView;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getUserLike() {
            return userLike;
        }

        public void setUserLike(String userLike) {
            this.userLike = userLike;
        }

        public boolean isHot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public String getIsEmp() {
            return isEmp;
        }

        public void setIsEmp(String isEmp) {
            this.isEmp = isEmp;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public String getOfficialType() {
            return officialType;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public String getReferenceUserId() {
            return referenceUserId;
        }

        public void setReferenceUserId(String referenceUserId) {
            this.referenceUserId = referenceUserId;
        }

        public String getReferenceUserNickName() {
            return referenceUserNickName;
        }

        public void setReferenceUserNickName(String referenceUserNickName) {
            this.referenceUserNickName = referenceUserNickName;
        }

        public ChildCommentBean getChildComment() {
            return childComment;
        }

        public void setChildComment(ChildCommentBean childComment) {
            this.childComment = childComment;
        }
    }

    /**
     * Groups the replies under a comment with their own total; nothing keeps that total equal to
     * the size of the list.
     */
    public static class ChildCommentBean {
        private int total;
        /**
         * Elements are the list entries of CommentChildBean, so replies read here have that type,
         * not ResultBean.
         */
        private ArrayList<CommentChildBean.ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<CommentChildBean.ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<CommentChildBean.ListBean> list) {
            this.list = list;
        }
    }
}

/*
 * Wraps a page of new-follower messages; each ResultBean holds the sender's id, name, head image
 * and level image, the send time, the sender's fansNum and dynamicNum counts, the follow relation
 * and a read flag. The outer class only stores and returns the list, and every getter returns its
 * field as last set, so unset strings read null and unset ints read 0.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the users who followed the user.
 */
public class NewsFansData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sendFrom;
        private String senderName;
        private String senderHeadImgUrl;
        private String ownerLevelImg;
        /**
         * The send time is a plain string; nothing here parses or orders it.
         */
        private String sendTime;
        private int fansNum;
        private int dynamicNum;
        /**
         * Kept as a string, so the follow state is matched by text.
         */
        private String userFollowRelation;
        /**
         * An int here, while ThumbsData keeps isRead as a string, so code shared between the two
         * must read each with its own type.
         */
        private int isRead;

        public String getSendFrom() {
            return sendFrom;
        }

        public void setSendFrom(String sendFrom) {
            this.sendFrom = sendFrom;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderHeadImgUrl() {
            return senderHeadImgUrl;
        }

        public void setSenderHeadImgUrl(String senderHeadImgUrl) {
            this.senderHeadImgUrl = senderHeadImgUrl;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public void setDynamicNum(int dynamicNum) {
            this.dynamicNum = dynamicNum;
        }

        public String getUserFollowRelation() {
            return userFollowRelation;
        }

        public void setUserFollowRelation(String userFollowRelation) {
            this.userFollowRelation = userFollowRelation;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}

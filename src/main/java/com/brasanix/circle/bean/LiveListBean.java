/*
 * Holds a list of live-show records as plain mutable data. LiveListBean wraps a single result
 * list, and each ResultBean carries one show's fields through matching getter and setter pairs,
 * with no logic, validation or defaults beyond Java's own. Nothing here copies or checks values,
 * so whatever a caller puts in a field comes back unchanged from its getter. Numeric-looking data
 * is split between int fields, which read 0 when never set, and String fields, which read null.
 * Callers must parse and null-check the String ones themselves.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * ****************************************************************
 * 描述 ： 直播列表
 * ****************************************************************
 */
public class LiveListBean {

    /**
     * Stays null until setResult is called, so a missing list and an empty list are different
     * states; code that iterates must check for null first.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * are seen by every other holder of this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference as is: passing null clears the list, and later changes to the
     * caller's list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Declared static, so entries can be created without an enclosing LiveListBean, and one entry
     * object can be placed in more than one list.
     */
    public static class ResultBean {
        /**
         * A primitive int, so an id that was never set reads 0 and cannot be told apart from a
         * real id of 0.
         */
        private int id;
        private String liveshowName;
        private String coverImgUrl;
        /**
         * Kept as text even though it holds a height, so layout code must parse it and handle null
         * or non-numeric values.
         */
        private String coverImgHeight;
        private String contentImgUrl;
        private String compereImgUrl; //主播头像
        private String screenType;
        private String liveshowAddress;
        private String liveshowHot;
        /**
         * This count and shareNum, maxOnlineNum, interactivityNum and watchTimes are Strings, so
         * sorting them as text misorders values: "10" comes before "9" unless each is parsed to a
         * number first.
         */
        private String liveshowRealNum; //在线人数
        private String liveshowThumbsUp; //好评
        private String appUserid;
        private String roomId;
        /**
         * This field, liveshowStatus, status, endStatus, isRecording, isPlayback and isOfficial
         * are ints that default to 0, so an unset flag looks the same as an explicit 0.
         */
        private int isAppRecommend;
        private int liveshowStatus;
        private String beginTime;
        private String endTime;
        /**
         * Unlike the int is-fields, this flag is a String: it reads null when unset and must be
         * compared with equals, not ==.
         */
        private String isPreLive;
        private int status;
        private String createBy;
        private String updateBy;
        private String createTime;
        private String updateTime;
        private String liveshowUnique;
        private int endStatus;
        private String compereName;
        private String compereHeadImgUrl;
        private String tbkRelationId;
        private String txSecret;
        private String shareNum;
        private String maxOnlineNum;
        private String interactivityNum;
        private String watchTimes;
        private String playbackAddress;
        private int isRecording;
        private int isPlayback;
        private int isOfficial;
        /**
         * This field, goodsId and goodsList are each held as a single String; the class does no
         * splitting or decoding, so callers receive the raw text.
         */
        private String anchorGoodsImgs; //商品视频列表
        private String goodsId; //商品id
        private String goodsList; //直播间关联商品列表


        /**
         * A String rather than a boolean or int, so any check on it must decide how to treat null
         * and each text value.
         */
        private String userFollowCount; //是否关注过该直播间

        /**
         * Each getter below returns its field unchanged and each setter overwrites it with no
         * checks. Renaming a getter or setter changes the property name that JavaBeans-style tools
         * see.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLiveshowName() {
            return liveshowName;
        }

        public void setLiveshowName(String liveshowName) {
            this.liveshowName = liveshowName;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getCoverImgHeight() {
            return coverImgHeight;
        }

        public void setCoverImgHeight(String coverImgHeight) {
            this.coverImgHeight = coverImgHeight;
        }

        public String getContentImgUrl() {
            return contentImgUrl;
        }

        public void setContentImgUrl(String contentImgUrl) {
            this.contentImgUrl = contentImgUrl;
        }

        public String getCompereImgUrl() {
            return compereImgUrl;
        }

        public void setCompereImgUrl(String compereImgUrl) {
            this.compereImgUrl = compereImgUrl;
        }

        public String getScreenType() {
            return screenType;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public String getLiveshowAddress() {
            return liveshowAddress;
        }

        public void setLiveshowAddress(String liveshowAddress) {
            this.liveshowAddress = liveshowAddress;
        }

        public String getLiveshowHot() {
            return liveshowHot;
        }

        public void setLiveshowHot(String liveshowHot) {
            this.liveshowHot = liveshowHot;
        }

        public String getLiveshowRealNum() {
            return liveshowRealNum;
        }

        public void setLiveshowRealNum(String liveshowRealNum) {
            this.liveshowRealNum = liveshowRealNum;
        }

        public String getLiveshowThumbsUp() {
            return liveshowThumbsUp;
        }

        public void setLiveshowThumbsUp(String liveshowThumbsUp) {
            this.liveshowThumbsUp = liveshowThumbsUp;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * Uses a get prefix because the field is an int, so the bean property is isAppRecommend,
         * not appRecommend.
         */
        public int getIsAppRecommend() {
            return isAppRecommend;
        }

        public void setIsAppRecommend(int isAppRecommend) {
            this.isAppRecommend = isAppRecommend;
        }

        public int getLiveshowStatus() {
            return liveshowStatus;
        }

        public void setLiveshowStatus(int liveshowStatus) {
            this.liveshowStatus = liveshowStatus;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns null when the value was never set, which callers must treat apart from any text
         * value.
         */
        public String getIsPreLive() {
            return isPreLive;
        }

        public void setIsPreLive(String isPreLive) {
            this.isPreLive = isPreLive;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLiveshowUnique() {
            return liveshowUnique;
        }

        public void setLiveshowUnique(String liveshowUnique) {
            this.liveshowUnique = liveshowUnique;
        }

        public int getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(int endStatus) {
            this.endStatus = endStatus;
        }

        public String getCompereName() {
            return compereName;
        }

        public void setCompereName(String compereName) {
            this.compereName = compereName;
        }

        public String getCompereHeadImgUrl() {
            return compereHeadImgUrl;
        }

        public void setCompereHeadImgUrl(String compereHeadImgUrl) {
            this.compereHeadImgUrl = compereHeadImgUrl;
        }

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        public String getTxSecret() {
            return txSecret;
        }

        public void setTxSecret(String txSecret) {
            this.txSecret = txSecret;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getMaxOnlineNum() {
            return maxOnlineNum;
        }

        public void setMaxOnlineNum(String maxOnlineNum) {
            this.maxOnlineNum = maxOnlineNum;
        }

        public String getInteractivityNum() {
            return interactivityNum;
        }

        public void setInteractivityNum(String interactivityNum) {
            this.interactivityNum = interactivityNum;
        }

        public String getWatchTimes() {
            return watchTimes;
        }

        public void setWatchTimes(String watchTimes) {
            this.watchTimes = watchTimes;
        }

        public String getPlaybackAddress() {
            return playbackAddress;
        }

        public void setPlaybackAddress(String playbackAddress) {
            this.playbackAddress = playbackAddress;
        }

        public int getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(int isRecording) {
            this.isRecording = isRecording;
        }

        public int getIsPlayback() {
            return isPlayback;
        }

        public void setIsPlayback(int isPlayback) {
            this.isPlayback = isPlayback;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getAnchorGoodsImgs() {
            return anchorGoodsImgs;
        }

        public void setAnchorGoodsImgs(String anchorGoodsImgs) {
            this.anchorGoodsImgs = anchorGoodsImgs;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(String goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Returns the raw text, or null if it was never set; nothing here turns it into a yes/no
         * answer.
         */
        public String getUserFollowCount() {
            return userFollowCount;
        }

        public void setUserFollowCount(String userFollowCount) {
            this.userFollowCount = userFollowCount;
        }
    }
}

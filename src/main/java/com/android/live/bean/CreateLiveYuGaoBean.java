/*
 * Holds one record wrapped in a single result object: the outer class only stores and returns a
 * ResultBean, and ResultBean keeps the record's values behind plain getters and setters. A caller
 * reads a value in two steps, getResult() and then a getter, so getResult() must be non-null
 * first. Every ResultBean field except id is a String, including the flags, counts and times. No
 * accessor checks, trims or converts what it is given, so values come back exactly as they were
 * set.
 */
package com.android.live.bean;

public class CreateLiveYuGaoBean {


    /**
     * The outer class's only state; it stays null until setResult is called, so
     * getResult().getId() on a fresh object throws NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the reference as given, with no copy, so later changes made through that ResultBean
     * are also seen through getResult().
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so a ResultBean keeps no reference to a CreateLiveYuGaoBean and can be
     * built on its own with new CreateLiveYuGaoBean.ResultBean() before being passed to setResult.
     */
    public static class ResultBean {

        /**
         * The only primitive field: it starts at 0 and stays 0 when never set, so 0 cannot be told
         * apart from an unset id; every other field starts as null instead.
         */
        private int id;
        private String liveshowName;
        private String coverImgUrl;
        private String contentImgUrl;
        private String compereImgUrl;
        /**
         * Kept as free text; nothing here limits it to a fixed set of values.
         */
        private String screenType;
        private String liveshowAddress;
        private String liveshowHot;
        private String liveshowRealNum;
        private String liveshowThumbsUp;
        private String appUserid;
        private String roomId;
        /**
         * Like the other is-prefixed fields, this is a String rather than a boolean, so a caller
         * has to compare its text and handle null instead of testing it directly as a condition.
         */
        private String isAppRecommend;
        private String status;
        private String createBy;
        private String updateBy;
        private String tbkRelationId;
        /**
         * status, liveshowStatus and endStatus are separate Strings; setting one never updates the
         * others.
         */
        private String liveshowStatus;
        /**
         * Times are stored as plain text; nothing here parses them or checks that beginTime comes
         * before endTime, so a setter accepts any string, including null or an empty one.
         */
        private String beginTime;
        private String endTime;
        private String isPreLive;
        private String createTime;
        private String updateTime;
        /**
         * Stored separately from id and roomId, and nothing here keeps these identifiers
         * consistent with each other.
         */
        private String liveshowUnique;
        private String endStatus;
        private String compereName; //主持名字
        private String compereHeadImgUrl; //主持人头像图片路径
        /**
         * shareNum through watchTimes are Strings even though their comments describe amounts, so
         * arithmetic needs parsing first; Integer.parseInt would throw on null or non-numeric
         * text.
         */
        private String shareNum;  //分享量
        private String maxOnlineNum;  //峰值在线
        private String interactivityNum;  //互动量
        private String watchTimes;  //观看次数
        /**
         * A String like the image URL fields; it is not validated as an address, so it may be null
         * or empty when read.
         */
        private String playbackAddress;  //直播回放地址
        private String isRecording;  //是否回放直播
        private String isPlayback;  //是否回放视频
        private String isOfficial; //是否是官方直播
        private String userFollowCount; //用户关注数量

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

        public String getIsAppRecommend() {
            return isAppRecommend;
        }

        public void setIsAppRecommend(String isAppRecommend) {
            this.isAppRecommend = isAppRecommend;
        }

        public String getLiveshowStatus() {
            return liveshowStatus;
        }

        public void setLiveshowStatus(String liveshowStatus) {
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

        public String getIsPreLive() {
            return isPreLive;
        }

        public void setIsPreLive(String isPreLive) {
            this.isPreLive = isPreLive;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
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

        public String getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(String endStatus) {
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

        /**
         * These accessors sit above the txSecret field they use; Java resolves fields regardless
         * of declaration order, so this pair compiles and behaves like the others.
         */
        public String getTxSecret() {
            return txSecret;
        }

        public void setTxSecret(String txSecret) {
            this.txSecret = txSecret;
        }

        private String txSecret;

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

        public String getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(String isRecording) {
            this.isRecording = isRecording;
        }

        public String getIsPlayback() {
            return isPlayback;
        }

        public void setIsPlayback(String isPlayback) {
            this.isPlayback = isPlayback;
        }
        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getUserFollowCount() {
            return userFollowCount;
        }

        /**
         * Overwrites the previous value, so passing null clears it.
         */
        public void setUserFollowCount(String userFollowCount) {
            this.userFollowCount = userFollowCount;
        }
    }
}

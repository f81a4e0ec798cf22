/*
 * Holds a list of live show records. Each ResultBean is a plain bean whose fields are all Strings,
 * except anchorGoodsImgs, which is a list of strings. Even fields whose names suggest numbers or
 * times, such as coverImgWidth, liveGoodsNum or beginTime, are stored as text, so any arithmetic
 * or comparison needs the caller to parse them first. Neither class overrides equals or hashCode,
 * and neither is Parcelable.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class LiveListData {

    /**
     * Null until setResult is called. getResult returns the stored list itself, so changes made
     * through it affect this object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Has no declared constructor, so only the implicit no-argument one exists and every field
     * starts as null.
     */
    public static class ResultBean {

        /**
         * The id is a String here, so comparing ids needs equals rather than ==.
         */
        private String id;
        private String liveshowName;
        private String liveshowStatus;
        private String liveshowUnique;
        private String liveshowAddress;
        private String coverImgUrl;
        private String contentImgUrl;
        private String playbackAddress;
        /**
         * Widths and heights are kept as String pairs. To get an aspect ratio the caller parses
         * both, for example "720" and "1280" give 720/1280 = 0.5625, and a null or non-numeric
         * value fails the parse.
         */
        private String coverImgWidth;
        private String coverImgHeight;
        private String contentImgWidth;
        private String contentImgHeight;
        private String compereImgUrl;
        private String compereName;
        private String compereImgWidth;
        private String compereImgHeight;
        private String compereHeadImgUrl;
        /**
         * No time format is checked, so beginTime and endTime hold whatever text was set.
         */
        private String beginTime;
        private String liveshowHot;
        private String isPlayback;
        private String endTime;
        private String roomId;
        /**
         * A count held as text; an empty or null value cannot be parsed as a number.
         */
        private String liveGoodsNum;
        private String screenType;
        private String appUserid;
        private String isRecording;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String status;
        private String isAppRecommend;
        private String isOfficial;
        /**
         * The only non-String field. It stays null if never set, and the getter and setter pass
         * the same list reference without copying it.
         */
        private List<String> anchorGoodsImgs;
        private String endStatus;
        private String liveshowRealNum;

        /**
         * The accessors below only read or assign their field. None of them check for null, empty
         * or badly formatted values.
         */
        public List<String> getAnchorGoodsImgs() {
            return anchorGoodsImgs;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getCompereHeadImgUrl() {
            return compereHeadImgUrl;
        }

        public String getCompereImgHeight() {
            return compereImgHeight;
        }

        public String getCompereImgUrl() {
            return compereImgUrl;
        }

        public String getCompereImgWidth() {
            return compereImgWidth;
        }

        public String getCompereName() {
            return compereName;
        }

        public String getContentImgHeight() {
            return contentImgHeight;
        }

        public String getContentImgUrl() {
            return contentImgUrl;
        }

        public String getContentImgWidth() {
            return contentImgWidth;
        }

        public String getCoverImgHeight() {
            return coverImgHeight;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getCoverImgWidth() {
            return coverImgWidth;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndStatus() {
            return endStatus;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getIsAppRecommend() {
            return isAppRecommend;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public String getIsPlayback() {
            return isPlayback;
        }

        public String getIsRecording() {
            return isRecording;
        }

        public String getLiveGoodsNum() {
            return liveGoodsNum;
        }

        public String getLiveshowAddress() {
            return liveshowAddress;
        }

        public String getLiveshowHot() {
            return liveshowHot;
        }

        public String getLiveshowName() {
            return liveshowName;
        }

        public String getLiveshowRealNum() {
            return liveshowRealNum;
        }

        public String getLiveshowStatus() {
            return liveshowStatus;
        }

        public String getLiveshowUnique() {
            return liveshowUnique;
        }

        public String getPlaybackAddress() {
            return playbackAddress;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getScreenType() {
            return screenType;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setAnchorGoodsImgs(List<String> anchorGoodsImgs) {
            this.anchorGoodsImgs = anchorGoodsImgs;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCompereHeadImgUrl(String compereHeadImgUrl) {
            this.compereHeadImgUrl = compereHeadImgUrl;
        }

        public void setCompereImgHeight(String compereImgHeight) {
            this.compereImgHeight = compereImgHeight;
        }

        public void setCompereImgUrl(String compereImgUrl) {
            this.compereImgUrl = compereImgUrl;
        }

        public void setCompereImgWidth(String compereImgWidth) {
            this.compereImgWidth = compereImgWidth;
        }

        public void setCompereName(String compereName) {
            this.compereName = compereName;
        }

        public void setContentImgHeight(String contentImgHeight) {
            this.contentImgHeight = contentImgHeight;
        }

        public void setContentImgUrl(String contentImgUrl) {
            this.contentImgUrl = contentImgUrl;
        }

        public void setContentImgWidth(String contentImgWidth) {
            this.contentImgWidth = contentImgWidth;
        }

        public void setCoverImgHeight(String coverImgHeight) {
            this.coverImgHeight = coverImgHeight;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setCoverImgWidth(String coverImgWidth) {
            this.coverImgWidth = coverImgWidth;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndStatus(String endStatus) {
            this.endStatus = endStatus;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAppRecommend(String isAppRecommend) {
            this.isAppRecommend = isAppRecommend;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public void setIsPlayback(String isPlayback) {
            this.isPlayback = isPlayback;
        }

        public void setIsRecording(String isRecording) {
            this.isRecording = isRecording;
        }

        public void setLiveGoodsNum(String liveGoodsNum) {
            this.liveGoodsNum = liveGoodsNum;
        }

        public void setLiveshowAddress(String liveshowAddress) {
            this.liveshowAddress = liveshowAddress;
        }

        public void setLiveshowHot(String liveshowHot) {
            this.liveshowHot = liveshowHot;
        }

        public void setLiveshowName(String liveshowName) {
            this.liveshowName = liveshowName;
        }

        public void setLiveshowRealNum(String liveshowRealNum) {
            this.liveshowRealNum = liveshowRealNum;
        }

        public void setLiveshowStatus(String liveshowStatus) {
            this.liveshowStatus = liveshowStatus;
        }

        public void setLiveshowUnique(String liveshowUnique) {
            this.liveshowUnique = liveshowUnique;
        }

        public void setPlaybackAddress(String playbackAddress) {
            this.playbackAddress = playbackAddress;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

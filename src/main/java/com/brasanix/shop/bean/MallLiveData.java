/*
 * Holds a two-level structure in which result carries goodsNum and a list of LiveListBean entries,
 * each entry being a flat set of fields behind getters and setters. Data goes in only through
 * setters and comes back out only through getters, and nothing is derived or validated. Field
 * types are mixed. Some image sizes and one flag are ints that default to 0, while similar fields
 * are strings that default to null, so callers must read each field by its declared type.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class MallLiveData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A nested static class, so it can be created without an enclosing MallLiveData instance.
     */
    public static class ResultBean {

        /**
         * An int, so a missing count reads 0. It is stored separately and nothing keeps it in step
         * with liveList.size().
         */
        private int goodsNum;
        /**
         * Null until setLiveList runs, and it is stored and returned by reference, not copied.
         */
        private List<LiveListBean> liveList;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        /**
         * One entry of liveList. Every field has a getter and a setter of the same name and
         * nothing else.
         */
        public static class LiveListBean {

            private String appUserid;
            /**
             * beginTime and endTime are stored as raw strings, and no format is checked or parsed
             * here.
             */
            private String beginTime;
            private String compereHeadImgUrl;
            /**
             * The compere and content image sizes are ints, so a ratio needs a cast. With width
             * 750 and height 1000, int math gives 750 / 1000 = 0, while 750.0 / 1000 gives 0.75.
             */
            private int compereImgHeight;
            private String compereImgUrl;
            private int compereImgWidth;
            private String compereName;
            private int contentImgHeight;
            private String contentImgUrl;
            private int contentImgWidth;
            /**
             * Unlike the other image sizes, the cover height and width are strings, so "1000" must
             * be parsed before use. Integer.parseInt throws NumberFormatException if the text is
             * null or not a number.
             */
            private String coverImgHeight;
            private String coverImgUrl;
            private String coverImgWidth;
            private String createBy;
            private String createTime;
            /**
             * The status-like fields, including endStatus, liveshowStatus and status, are all
             * strings, and no set of allowed values is enforced.
             */
            private String endStatus;
            private String endTime;
            /**
             * The id here is a String, while the brand and subject beans use an int id.
             */
            private String id;
            private String isAppRecommend;
            /**
             * This is the one flag held as an int. The other is-prefixed fields, such as
             * isPlayback and isRecording, are strings, so they are compared with equals on text
             * instead of with ==.
             */
            private int isOfficial;
            private String isPlayback;
            private String isRecording;
            private String liveshowAddress;
            /**
             * Held as text, as is liveshowRealNum, so sorting or summing these values numerically
             * needs parsing first.
             */
            private String liveshowHot;
            private String liveshowName;
            private String liveshowRealNum;
            private String liveshowStatus;
            private String liveshowUnique;
            private String playbackAddress;
            private String roomId;
            private String screenType;
            private String status;
            private String updateBy;
            private String updateTime;

            public String getAppUserid() {
                return appUserid;
            }

            public void setAppUserid(String appUserid) {
                this.appUserid = appUserid;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getCompereHeadImgUrl() {
                return compereHeadImgUrl;
            }

            public void setCompereHeadImgUrl(String compereHeadImgUrl) {
                this.compereHeadImgUrl = compereHeadImgUrl;
            }

            /**
             * Returns 0 when the size was never set, which looks the same as a stored size of 0.
             */
            public int getCompereImgHeight() {
                return compereImgHeight;
            }

            public void setCompereImgHeight(int compereImgHeight) {
                this.compereImgHeight = compereImgHeight;
            }

            public String getCompereImgUrl() {
                return compereImgUrl;
            }

            public void setCompereImgUrl(String compereImgUrl) {
                this.compereImgUrl = compereImgUrl;
            }

            public int getCompereImgWidth() {
                return compereImgWidth;
            }

            public void setCompereImgWidth(int compereImgWidth) {
                this.compereImgWidth = compereImgWidth;
            }

            public String getCompereName() {
                return compereName;
            }

            public void setCompereName(String compereName) {
                this.compereName = compereName;
            }

            public int getContentImgHeight() {
                return contentImgHeight;
            }

            public void setContentImgHeight(int contentImgHeight) {
                this.contentImgHeight = contentImgHeight;
            }

            public String getContentImgUrl() {
                return contentImgUrl;
            }

            public void setContentImgUrl(String contentImgUrl) {
                this.contentImgUrl = contentImgUrl;
            }

            public int getContentImgWidth() {
                return contentImgWidth;
            }

            public void setContentImgWidth(int contentImgWidth) {
                this.contentImgWidth = contentImgWidth;
            }

            /**
             * Returns the raw text, possibly null; no conversion to a number happens here.
             */
            public String getCoverImgHeight() {
                return coverImgHeight;
            }

            public void setCoverImgHeight(String coverImgHeight) {
                this.coverImgHeight = coverImgHeight;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getCoverImgWidth() {
                return coverImgWidth;
            }

            public void setCoverImgWidth(String coverImgWidth) {
                this.coverImgWidth = coverImgWidth;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndStatus() {
                return endStatus;
            }

            public void setEndStatus(String endStatus) {
                this.endStatus = endStatus;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns text, so two ids must be compared with equals, not with ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsAppRecommend() {
                return isAppRecommend;
            }

            public void setIsAppRecommend(String isAppRecommend) {
                this.isAppRecommend = isAppRecommend;
            }

            /**
             * Returns 0 when unset, the same value as a stored 0.
             */
            public int getIsOfficial() {
                return isOfficial;
            }

            public void setIsOfficial(int isOfficial) {
                this.isOfficial = isOfficial;
            }

            public String getIsPlayback() {
                return isPlayback;
            }

            public void setIsPlayback(String isPlayback) {
                this.isPlayback = isPlayback;
            }

            public String getIsRecording() {
                return isRecording;
            }

            public void setIsRecording(String isRecording) {
                this.isRecording = isRecording;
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

            public String getLiveshowName() {
                return liveshowName;
            }

            public void setLiveshowName(String liveshowName) {
                this.liveshowName = liveshowName;
            }

            public String getLiveshowRealNum() {
                return liveshowRealNum;
            }

            public void setLiveshowRealNum(String liveshowRealNum) {
                this.liveshowRealNum = liveshowRealNum;
            }

            public String getLiveshowStatus() {
                return liveshowStatus;
            }

            public void setLiveshowStatus(String liveshowStatus) {
                this.liveshowStatus = liveshowStatus;
            }

            public String getLiveshowUnique() {
                return liveshowUnique;
            }

            public void setLiveshowUnique(String liveshowUnique) {
                this.liveshowUnique = liveshowUnique;
            }

            public String getPlaybackAddress() {
                return playbackAddress;
            }

            public void setPlaybackAddress(String playbackAddress) {
                this.playbackAddress = playbackAddress;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getScreenType() {
                return screenType;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            /**
             * Returns null if never set. This value is kept apart from endStatus and
             * liveshowStatus, which are stored in their own fields.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Stores the text as given; updateTime is not set automatically when other fields
             * change.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

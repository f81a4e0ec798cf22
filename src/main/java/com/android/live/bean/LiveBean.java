/*
 * Keeps one flat record with no wrapper object: identifiers, a name, three image URLs each paired
 * with width and height Strings, times, flags, counters and host details. It also holds a follow
 * flag, a boolean selection flag and an int liveCustomBaseCount. Its fields overlap heavily with
 * CreateLiveYuGaoBean.ResultBean, but it adds image sizes, fansNum, dynamicNum, isFollow, isSelect
 * and liveCustomBaseCount and drops several others, and neither class converts to the other. Each
 * accessor only reads or writes its own field, and some fields are declared next to their
 * accessors rather than at the top.
 */
package com.android.live.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a LiveBean go through Java serialization. That works because each
 * field is a String, an int or a boolean; a field of a non-serializable type would make writing
 * the object throw NotSerializableException.
 */
public class LiveBean implements Serializable {

    /**
     * Starts at 0 and stays 0 when never set, like liveCustomBaseCount; the String fields start as
     * null.
     */
    private int id;
    private String liveshowName;
    private String coverImgUrl;
    /**
     * Image sizes are Strings, so layout code must parse them; for example a width of "720" has to
     * become the int 720 before it can be used in a ratio, and null or non-numeric text would make
     * that parse throw.
     */
    private String coverImgWidth;
    private String coverImgHeight;
    private String contentImgUrl;
    private String contentImgWidth;
    private String contentImgHeight;
    private String compereImgUrl;
    private String compereImgWidth;
    private String compereImgHeight;
    private String screenType;
    private String liveshowAddress;
    private String liveshowHot;
    private String liveshowRealNum;
    private String appUserid;
    private String roomId;
    /**
     * Flags from here on, such as isAppRecommend, isRecording and isPlayback, are Strings, so
     * callers compare their text and must allow for null.
     */
    private String isAppRecommend;
    private String isRecording; //是否回放直播
    private String isPlayback; //是否回放视频
    private String liveshowStatus;
    /**
     * beginTime and endTime are raw text with no parsing or ordering check.
     */
    private String beginTime;
    private String endTime;
    private String status;
    private String createBy;
    private String updateBy;
    private String createTime;
    private String updateTime;
    private String compereName; //主持名字
    private String compereHeadImgUrl; //主持人头像图片路径
    private String fansNum;//粉丝数
    private String dynamicNum;//动态数
    private String playbackAddress; //直播回放地址
    private String watchTimes; //观看次数

    private String userFollowCount; //用户关注数量

    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }

    public String getUserFollowCount() {
        return userFollowCount;
    }

    public void setUserFollowCount(String userFollowCount) {
        this.userFollowCount = userFollowCount;
    }

    /**
     * A primitive int, unlike the String counters around it, so it reads 0 rather than null when
     * never set and can be used in arithmetic directly.
     */
    private int liveCustomBaseCount;

    public int getLiveCustomBaseCount() {
        return liveCustomBaseCount;
    }

    public void setLiveCustomBaseCount(int liveCustomBaseCount) {
        this.liveCustomBaseCount = liveCustomBaseCount;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public String getIsPlayback() {
        return isPlayback;
    }

    public String getTbkRelationId() {
        return tbkRelationId;
    }

    public void setTbkRelationId(String tbkRelationId) {
        this.tbkRelationId = tbkRelationId;
    }

    public void setIsPlayback(String isPlayback) {
        this.isPlayback = isPlayback;
    }


    /**
     * Declared after its accessors; declaration order does not matter to Java, so getTbkRelationId
     * works the same as the other getters.
     */
    private String tbkRelationId;

    public String getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(String isRecording) {
        this.isRecording = isRecording;
    }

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

    public String getCoverImgWidth() {
        return coverImgWidth;
    }

    public void setCoverImgWidth(String coverImgWidth) {
        this.coverImgWidth = coverImgWidth;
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

    public String getContentImgWidth() {
        return contentImgWidth;
    }

    public void setContentImgWidth(String contentImgWidth) {
        this.contentImgWidth = contentImgWidth;
    }

    public String getContentImgHeight() {
        return contentImgHeight;
    }

    public void setContentImgHeight(String contentImgHeight) {
        this.contentImgHeight = contentImgHeight;
    }

    public String getCompereImgUrl() {
        return compereImgUrl;
    }

    public void setCompereImgUrl(String compereImgUrl) {
        this.compereImgUrl = compereImgUrl;
    }

    public String getCompereImgWidth() {
        return compereImgWidth;
    }

    public void setCompereImgWidth(String compereImgWidth) {
        this.compereImgWidth = compereImgWidth;
    }

    public String getCompereImgHeight() {
        return compereImgHeight;
    }

    public void setCompereImgHeight(String compereImgHeight) {
        this.compereImgHeight = compereImgHeight;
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

    /**
     * A String rather than a boolean, so callers compare its text; it is null until setIsFollow is
     * called with a value.
     */
    private String isFollow; //是否关注

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    /**
     * The only boolean field; it starts false and is not tied to any other field, so selecting a
     * LiveBean changes nothing else in it.
     */
    private boolean isSelect;

    /**
     * Under JavaBeans naming this getter and setSelect describe a property called select, not
     * isSelect, which matters to any tool that binds by accessor names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the bare isSelect on the left can only mean the field and
     * needs no this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Declared beside its accessors like isFollow and isSelect; it is a String, not a boolean.
     */
    private String isOfficial; //是否是官方直播

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }
}

/*
 * Collects what one share action needs: the URL, title and description, a drawable id or a
 * UMImage, the target SHARE_MEDIA, an arbitrary item object with extra objects, and a map of
 * additional string parameters. Values are only stored and returned, with two exceptions: the
 * string map is created on first use, and toString renders the whole bean as JSON with fastjson.
 */
package com.brasanix.shop.bean;

import android.support.annotation.DrawableRes;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class ShareBean {

    private String shareUrl;
    private String shareTitle;
    private String shareDescribe;
    @DrawableRes
    private int shareImageId;
    private Object shareItemBean;

    private String shareType;

    private Object[] mObjects;

    private UMImage mUMImage;

    private SHARE_MEDIA media;

    private String goodImageUrl;

    //获取其他需要的参数
    private Map<String, String> mOther;


    public ShareBean(){
        // Starts the image id at -1 instead of Java's default 0, so readers can tell whether a
        // drawable id was set by comparing against -1.
        shareImageId = -1;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    public Object[] getObjects() {
        return mObjects;
    }

    public Map<String, String> getOther() {
        return mOther;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public int getShareImageId() {
        return shareImageId;
    }

    public Object getShareItemBean() {
        return shareItemBean;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public UMImage getUMImage() {
        return mUMImage;
    }

    public void setGoodImageUrl(String goodImageUrl) {
        this.goodImageUrl = goodImageUrl;
    }

    public void setMedia(SHARE_MEDIA media) {
        this.media = media;
    }

    /**
     * A varargs call: setObjects() with no arguments stores an empty array, not null, whereas the
     * field is null before any call.
     */
    public void setObjects(Object... objects) {
        mObjects = objects;
    }

    /**
     * Creates the HashMap on the first call. A repeated key replaces its earlier value, and
     * HashMap accepts null keys and values.
     */
    public void setOther(String key, String value) {
        if (mOther == null) {
            mOther = new HashMap<>();
        }
        mOther.put(key, value);
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public void setShareImageId(@DrawableRes int shareImageId) {
        this.shareImageId = shareImageId;
    }

    public void setShareItemBean(Object shareItemBean) {
        this.shareItemBean = shareItemBean;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUMImage(UMImage UMImage) {
        mUMImage = UMImage;
    }

    @Override
    public String toString() {
        // fastjson builds the string from the bean's getters, so every getter here, including
        // getUMImage and getObjects, adds to the output.
        return JSON.toJSONString(this);
    }

    /**
     * Stores the caller's map itself, not a copy, so later setOther(key, value) calls write into
     * that map. Passing null makes the next key-value call start a fresh HashMap.
     */
    public void setOther(Map<String, String> other) {
        mOther = other;
    }
}

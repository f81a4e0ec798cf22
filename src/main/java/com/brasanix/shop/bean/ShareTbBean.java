/*
 * Carries the content for one share action: title, description and goods image URL as public
 * fields, plus private media, drawable id, prepared UMImage, share URL and a string map, with
 * toString rendering the bean as JSON.
 */
package com.brasanix.shop.bean;

import android.support.annotation.DrawableRes;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class ShareTbBean {

    public String goodImageUrl;

    public String shareTitle;

    public String shareDescribe;

    private SHARE_MEDIA media;

    @DrawableRes
    private int shareImageId = -1;

    private UMImage mUMImage;

    private String shareUrl;

    private Map<String, String> mOther;

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public int getShareImageId() {
        return shareImageId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public UMImage getUMImage() {
        return mUMImage;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUMImage(UMImage UMImage) {
        mUMImage = UMImage;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

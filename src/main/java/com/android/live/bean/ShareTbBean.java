/*
 * Holds what a share action needs: public title, description and image URL fields, a private share
 * URL, a drawable id and a UMImage, with toString giving the whole bean as JSON.
 */
package com.android.live.bean;

import android.support.annotation.DrawableRes;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class ShareTbBean {
    public String goodImageUrl;
    public String shareTitle;
    public String shareDescribe;

    private String shareUrl;



    @DrawableRes
    private int shareImageId = -1;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public int getShareImageId() {
        return shareImageId;
    }

    private SHARE_MEDIA media;
    private Map<String, String> mOther;

    private UMImage mUMImage;

    public void setUMImage(UMImage UMImage) {
        mUMImage = UMImage;
    }

    public UMImage getUMImage() {
        return mUMImage;
    }

    @Override
    public String toString() {
        // Serializes with fastjson, so the text follows the getters and public fields fastjson
        // finds.
        return JSON.toJSONString(this);
    }
}

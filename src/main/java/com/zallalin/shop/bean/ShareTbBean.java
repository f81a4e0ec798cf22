/*
 * Carries share content: title, image URL and description as public fields, and the link, a
 * drawable id starting at -1, a UMImage, extra parameters and a target media as private fields.
 * toString serializes the bean to JSON with fastjson.
 */
package com.zallalin.shop.bean;

import android.support.annotation.DrawableRes;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class ShareTbBean {

    /**
     * Public, so callers assign these directly; no setters exist for them.
     */
    public String shareTitle;
    public String goodImageUrl;
    public String shareDescribe;//描述
    private String shareUrl;//链接
    @DrawableRes
    private int shareImageId = -1;
    private UMImage mUMImage;
    private Map<String,String> mOther;

    private SHARE_MEDIA media;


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
        return  shareImageId;
    }
    public void setUMImage(UMImage UMImage){
        mUMImage = UMImage;
    }
    public UMImage getUMImage(){
        return mUMImage;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}

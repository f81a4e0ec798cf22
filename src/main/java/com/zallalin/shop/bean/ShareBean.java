/*
 * Gathers what one share action needs: target media, title, description, link, an image given as a
 * drawable id, a URL or a UMImage, and extra string parameters in a lazily created map. The fields
 * are independent and nothing here chooses between the image sources, so callers decide which one
 * is used. toString renders the whole bean as JSON with fastjson.
 */
package com.zallalin.shop.bean;

import android.support.annotation.DrawableRes;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class ShareBean {
    private SHARE_MEDIA media;
    private String shareTitle;
    private String goodImageUrl;
    private String shareDescribe;//描述
    private String shareType;//分享类型
    private String shareUrl;//链接
    /**
     * Starts at -1 until setShareImageId runs, so -1 marks that no drawable was supplied.
     */
    @DrawableRes
    private int shareImageId = -1;
    private UMImage mUMImage;
    //保存其它参数
    private Map<String,String> mOther;
    /**
     * Typed as Object, so any instance fits and readers must cast it back to the type they stored.
     */
    private Object shareItemBean;//分享商品的实例

    private Object[] mObjects;



    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public void setGoodImageUrl(String goodImageUrl) {
        this.goodImageUrl = goodImageUrl;
    }

    public Object getShareItemBean() {
        return shareItemBean;
    }

    public void setShareItemBean(Object shareItemBean) {
        this.shareItemBean = shareItemBean;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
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

    public void setShareImageId(@DrawableRes int shareImageId) {
        this.shareImageId = shareImageId;
    }


    public void setOther(String type, String value){
        // The map is created on the first call and a repeated key replaces its earlier value;
        // after setOther(Map) this puts into the caller's map, which must then allow put.
        if (null == mOther){
            mOther = new HashMap<>();
        }
        mOther.put(type,value);
    }

    public void setOther(Map<String,String> other){
        this.mOther = other;
    }

    public Object[] getObjects(){
        return mObjects;
    }

    /**
     * A call with no arguments stores an empty array rather than null.
     */
    public void setObjects(Object ... objects){
        mObjects = objects;
    }

    public Map<String,String> getOther(){
        return mOther;
    }


    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    public void setMedia(SHARE_MEDIA media) {
        this.media = media;
    }
}

/*
 * Gathers what one share needs into a single object so that one value can be handed to whatever
 * performs the share; it holds data only and checks nothing.
 */
package com.android.live.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * What a share sends: the platform, the link, its title, text and image.
 */
public class ShareContent {
    /**
     * SHARE_MEDIA and UMImage come from the UMeng social library, so filling this bean ties the
     * caller to those types.
     */
    private SHARE_MEDIA share_media;
    /**
     * The field name is spelled sharUrl, and so are its getter and setter; a rename has to change
     * all three together.
     */
    private String sharUrl;
    private String mtitle;
    private String content;
    /**
     * Null until set; the bean does not supply a fallback image.
     */
    private UMImage image;

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public String getSharUrl() {
        return sharUrl;
    }

    public void setSharUrl(String sharUrl) {
        this.sharUrl = sharUrl;
    }

    public String getMtitle() {
        return mtitle;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UMImage getImage() {
        return image;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }
}

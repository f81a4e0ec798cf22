/*
 * Gathers the parts of one share for the Umeng social SDK: the title, text and link, a UMImage
 * picture, and the SHARE_MEDIA platform to send to. Every field stays null until its setter runs.
 */
package com.brasanix.circle.bean;

/**
 * What a share sends: title, text, picture and link.
 */
public class ShareBean {
    private String title;
    private String content;
    private com.umeng.socialize.media.UMImage image;
    private String shareUrl;
    /**
     * The target platform as the SDK's SHARE_MEDIA enum value, null until setShare_media is
     * called.
     */
    private com.umeng.socialize.bean.SHARE_MEDIA share_media;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public com.umeng.socialize.media.UMImage getImage() {
        return image;
    }

    public void setImage(com.umeng.socialize.media.UMImage image) {
        this.image = image;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public com.umeng.socialize.bean.SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }
}

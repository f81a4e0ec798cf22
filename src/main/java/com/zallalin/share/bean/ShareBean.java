/*
 * Carries what a share action needs: title, target URL, text content, an image and the channel,
 * each set and read through plain accessors.
 */
package com.zallalin.share.bean;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareBean {
    //标题
    private String title;
    //跳转url
    private String shareUrl;
    //内容
    private String content;
    //图片
    private UMImage image;
    //渠道
    private SHARE_MEDIA share_media;

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    public SHARE_MEDIA getShare_media() {
        return this.share_media;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public UMImage getImage() {
        return this.image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(UMImage umImage) {
        this.image = umImage;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        // Serializes through fastjson, which reads the getters, so the output holds title,
        // shareUrl, content, image and share_media under the names their getters imply.
        return JSON.toJSONString(this);
    }
}

/*
 * Holds the URL, image, text, title and platform for a share, each exposed both as a public field
 * and through a getter and setter. Only setSharUrl does more than assign: it also logs the new URL
 * through Logger, so writing the public field directly skips that log line.
 */
package com.brasanix.shop.bean;

import com.brasanix.tools.log.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareContent {

    public UMImage getImage() {
        return image;
    }

    public String getSharUrl() {
        return sharUrl;
    }

    public String getContent() {
        return content;
    }

    public String getMtitle() {
        return mtitle;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }

    public void setSharUrl(String sharUrl) {
        this.sharUrl = sharUrl;
        Logger.log("shareUrl=="+sharUrl);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public String sharUrl;//分享链接
    public UMImage image;//分享图片
    public String content;//分享内容
    public String mtitle;//分享标题
    public SHARE_MEDIA share_media;//分享平台
}

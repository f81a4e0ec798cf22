package com.fensato.www.bean;

import java.io.Serializable;

/**
 * An app-defined chat message: a shared product, post, circle, topic or page (type 1 to 6) with
 * its id, title, text, picture, price and address, or a customer-service presence note (7, 8).
 */
public class IMCustomBean implements Serializable {

    private int type;
    private String id;
    private String title;
    private String content;
    private String imgUrl;
    private String price;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

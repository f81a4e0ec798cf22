/*
 * Carries one circle card's values as five strings, each read and written through its own getter
 * and setter; the class holds no logic, so the card gets exactly what the caller set.
 */
package com.melreza.editor.bean;

/**
 * What a circle card in the editor shows.
 */
public class CircleBean {
    /**
     * A field never set reads back as null, and no setter checks or trims the value it is given.
     */
    private String id;
    private String image;
    private String circleName;
    private String content;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

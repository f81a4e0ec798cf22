/*
 * Carries one post card's five strings, each read and written through its own getter and setter
 * with no checking, so a card shows exactly what was set.
 */
package com.melreza.editor.bean;

/**
 * What an article or post card in the editor shows.
 */
public class PostBean {
    /**
     * Unset fields, id included, read back as null rather than as an empty string.
     */
    private String id;
    private String image;
    private String title;
    private String content;
    private String author;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}

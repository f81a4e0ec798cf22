/*
 * Plain data holder for an article, with an id, a title, body text, a second content field, and
 * the category name and id. It has a getter and a setter for each field and a toString that
 * renders JSON.
 */
package com.fensato.www.database.bean;

import com.alibaba.fastjson.JSON;

/**
 * Object Relational Mapping (ORM)，对象关系映射
 */
public class ArticleBean {

    /**
     * Boxed, so an article that has not been saved can hold null here.
     */
    private Long id;
    private String title;
    private String content;
    private String circleContent;
    private String categoryName;
    private String categoryId;

    /**
     * Arguments are taken in field order, and the no-arg constructor leaves every field null.
     */
    public ArticleBean(Long id, String title, String content, String circleContent, String categoryName, String categoryId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.circleContent = circleContent;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public ArticleBean() {
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so all six properties appear, and under default
        // settings those that are null are left out.
        return JSON.toJSONString(this);
    }
}

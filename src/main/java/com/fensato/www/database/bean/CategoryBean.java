/*
 * Plain data holder for a category with a boxed id, a name and content text, offering getters,
 * setters and a toString that renders the object as JSON through fastjson.
 */
package com.fensato.www.database.bean;

import com.alibaba.fastjson.JSON;

/**
 * Object Relational Mapping (ORM)，对象关系映射
 */
public class CategoryBean {
    private Long id;
    private String name;
    private String content;

    /**
     * Takes id, name and content in that order, and the no-arg form leaves all three null.
     */
    public CategoryBean(Long id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public CategoryBean() {
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

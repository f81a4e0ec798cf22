/*
 * Carries one goods card's values as five strings, each with its own getter and setter and no
 * logic between them.
 */
package com.melreza.editor.bean;

/**
 * What a goods card in the editor shows.
 */
public class GoodsBean {
    private String id;
    private String src;
    private String name;
    /**
     * pirce and oldPirce stay strings: nothing here parses, formats or compares them, and an unset
     * one reads back as null.
     */
    private String pirce;
    private String oldPirce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getOldPirce() {
        return oldPirce;
    }

    public void setOldPirce(String oldPirce) {
        this.oldPirce = oldPirce;
    }
}

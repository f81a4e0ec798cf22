/*
 * Holds one label's name and two independent flags, isCustom and isAdd, which start false; nothing
 * here stops both being true at once or ties them to the name.
 */
package com.brasanix.circle.bean;

/**
 * A label picked or typed for a circle.
 */
public class CustomSelectLableBean {
    private String name;
    private boolean isCustom;
    private boolean isAdd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public boolean getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}

package com.brasanix.customviews.bean;

import android.os.Bundle;

/**
 * One tab of a VerticalTabFragmentsView: its name, which fragment class it opens (an index into the
 * view's class list), that fragment's arguments, and whether it is the selected tab.
 */
public class VerticalTabFragmentsBean {
    private String name;
    private int type;
    private Bundle bundle;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

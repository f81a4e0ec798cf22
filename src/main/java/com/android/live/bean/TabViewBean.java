/*
 * Pairs a title String with a Fragment; the constructor sets both at once, and either can later be
 * replaced through its setter without any null check.
 */
package com.android.live.bean;

import android.support.v4.app.Fragment;

public class TabViewBean {
    private String tabs;
    private Fragment fragments;

    public TabViewBean(String tabs, Fragment fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
    }

    public String getTabs() {
        return tabs;
    }

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    public Fragment getFragments() {
        return fragments;
    }

    public void setFragments(Fragment fragments) {
        this.fragments = fragments;
    }
}

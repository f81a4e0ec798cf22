/*
 * One tab of a grid, with its id, its name and whether it is picked.
 */
package com.brasanix.circle.bean;

/**
 * A tab of the novice guide's tab grid.
 */
public class TabSelectBean {
    private String id;
    private String tabName;
    /**
     * False on a new bean, and changed only through setIsSelect.
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

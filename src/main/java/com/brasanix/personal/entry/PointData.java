/*
 * Holds one task row with its code, name, description, icon, button label, points, allowed times,
 * completed times and a done flag; it has only getters, no setters.
 */
package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A point task: what to do, the points it gives, and how often it was done.
 */
public class PointData implements MultiItemEntity {
    private String actionCode;
    private String actionName;
    private String actionDesc;
    private String iconImg;
    private String buttonName;
    private int points;
    private int times;
    private int completeTimes;
    /**
     * Stored apart from times and completeTimes, so the flag is not computed from them here.
     */
    private boolean isComplete;

    public String getActionCode() {
        return actionCode;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getPoints() {
        return points;
    }

    public int getTimes() {
        return times;
    }

    public int getCompleteTimes() {
        return completeTimes;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public int getItemType() {
        // Item type 1 sets task rows apart from the 0 that PointTitleData returns for group
        // titles.
        return 1;
    }
}

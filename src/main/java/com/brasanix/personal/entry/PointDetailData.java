/*
 * Holds one read-only points record, with getters only, and reports item type 1 to a multi-type
 * list adapter.
 */
package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A points flow: what earned or spent the points (addOrReduce 0 spends), where, and when.
 */
public class PointDetailData implements MultiItemEntity {
    private String actionName;
    /**
     * A ready-made time string; nothing here formats or parses it.
     */
    private String timeView;
    private int points;
    private int addOrReduce;
    private String platform;

    public String getActionName() {
        return actionName;
    }

    public String getTimeView() {
        return timeView;
    }

    public int getPoints() {
        return points;
    }

    public int getAddOrReduce() {
        return addOrReduce;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}

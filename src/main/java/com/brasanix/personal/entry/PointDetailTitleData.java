/*
 * Group header for an expandable list of point details, built on the BaseRecyclerViewAdapterHelper
 * expandable model. It extends AbstractExpandableItem over PointDetailData and reports itself as
 * item type 0 at level 0. It also carries a uid, a creation time, ymd_time, a display string in
 * timeView, and that group's entries in flow.
 */
package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PointDetailTitleData extends AbstractExpandableItem<PointDetailData> implements MultiItemEntity {
    private String global_uid;
    private String create_time;
    private int ymd_time;
    private String timeView;
    /**
     * Held in its own field; nothing in this class copies it into the sub-items kept by
     * AbstractExpandableItem.
     */
    private List<PointDetailData> flow;

    /**
     * Always 0, so an adapter that picks layouts by item type must map 0 to this header's layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places this header at the top of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public String getGlobal_uid() {
        return global_uid;
    }

    public void setGlobal_uid(String global_uid) {
        this.global_uid = global_uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getYmd_time() {
        return ymd_time;
    }

    public void setYmd_time(int ymd_time) {
        this.ymd_time = ymd_time;
    }

    public String getTimeView() {
        return timeView;
    }

    public void setTimeView(String timeView) {
        this.timeView = timeView;
    }

    public List<PointDetailData> getFlow() {
        return flow;
    }

    public void setFlow(List<PointDetailData> flow) {
        this.flow = flow;
    }
}

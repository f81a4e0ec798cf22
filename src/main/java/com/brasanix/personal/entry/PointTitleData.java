package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A group of point tasks (a title row of my points), with its tasks.
 */
public class PointTitleData implements MultiItemEntity {
    private String title;
    private List<PointData> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PointData> getList() {
        return list;
    }

    public void setList(List<PointData> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

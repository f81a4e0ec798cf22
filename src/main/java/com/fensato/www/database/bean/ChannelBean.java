/*
 * Data holder for one channel entry with its id, channel id, title, image URL, sort value, type
 * and selected flag. It implements MultiItemEntity and reports its type as the item type, so a
 * multi-type list adapter can pick a layout for each channel. toString gives fastjson output.
 */
package com.fensato.www.database.bean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelBean implements MultiItemEntity {

    private Long id;
    private String channelId;
    private String title;
    private String imgUrl;
    private int sort;
    private int type;
    /**
     * Starts true, so a bean made with the no-arg constructor counts as selected until setSelected
     * changes it.
     */
    private boolean selected = true;

    /**
     * Parameter order differs from field order: type, the selection flag, sort and then the image
     * URL follow the title.
     */
    public ChannelBean(Long id, String channelId, String title, int type, boolean isSelect, int sort, String imgUrl) {
        this.id = id;
        this.channelId = channelId;
        this.title = title;
        this.type = type;
        this.selected = isSelect;
        this.sort = sort;
        this.imgUrl = imgUrl;
    }
    public ChannelBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean isSelect) {
        this.selected = isSelect;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int getItemType() {
        return getType();
    }
}

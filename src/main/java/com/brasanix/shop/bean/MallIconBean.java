/*
 * Holds a list of ShopHomeIconBean.ResultBean.IconListBean entries that starts as an empty
 * ArrayList, so the getter returns non-null until the setter replaces the list.
 */
package com.brasanix.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class MallIconBean {

    private List<ShopHomeIconBean.ResultBean.IconListBean> shopIconList = new ArrayList<>();

    public List<ShopHomeIconBean.ResultBean.IconListBean> getShopIconList() {
        return shopIconList;
    }

    public void setShopIconList(List<ShopHomeIconBean.ResultBean.IconListBean> shopIconList) {
        this.shopIconList = shopIconList;
    }


}

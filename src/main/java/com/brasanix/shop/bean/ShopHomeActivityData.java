/*
 * Reuses QueryBannerInfoBean.ResultBean as the element type of a private result list.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * 首页活动专区实体类
 */
public class ShopHomeActivityData {

    private List<QueryBannerInfoBean.ResultBean> result;
}

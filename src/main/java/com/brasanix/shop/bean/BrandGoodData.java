/*
 * Wraps a list of MallBrandBean in the public field result.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * 品牌馆精选商品
 * 复用品牌馆商品实体
 */
public class BrandGoodData {
    public List<MallBrandBean> result;
}

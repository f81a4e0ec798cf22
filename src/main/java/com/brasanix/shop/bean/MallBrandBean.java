/*
 * Carries one brand record as private fields, each behind a getter and a setter, plus a list of
 * ZallalinTbkGood items attached to that brand. Nothing is computed or checked. Setters store what
 * they receive and getters hand it back, so a field reads null, or 0 for id, until something sets
 * it.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * Apart from the goods list, its fields match MallBrandWallBean's one for one by name and type.
 */
public class MallBrandBean {

    private String brandContent;
    private String brandIsjoinWall;
    private String brandLogo;
    private String brandName;
    private String brandRecommend;
    private String brandSort;
    private String brandStatus;
    private String brandType;
    private String createTime;
    /**
     * Held as text rather than as a number, so a count such as "12" must be parsed before any
     * arithmetic or numeric comparison.
     */
    private String goodsCount;
    /**
     * This is the only primitive field, so it reads 0, not null, when never set, and an unset id
     * cannot be told apart from a real id of 0.
     */
    private int id;
    private String operator;
    private String remark;
    private String status;
    private String updateTime;
    /**
     * Null until setBrandGoodsResponses runs, so callers that iterate it need a null check.
     */
    private List<ZallalinTbkGood> brandGoodsResponses;

    public String getBrandContent() {
        return brandContent;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<ZallalinTbkGood> getBrandGoodsResponses() {
        return brandGoodsResponses;
    }

    public String getBrandIsjoinWall() {
        return brandIsjoinWall;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandRecommend() {
        return brandRecommend;
    }

    public String getBrandSort() {
        return brandSort;
    }

    public String getBrandStatus() {
        return brandStatus;
    }

    public String getBrandType() {
        return brandType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public int getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBrandContent(String brandContent) {
        this.brandContent = brandContent;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list also
     * change this bean.
     */
    public void setBrandGoodsResponses(List<ZallalinTbkGood> brandGoodsResponses) {
        this.brandGoodsResponses = brandGoodsResponses;
    }

    public void setBrandIsjoinWall(String brandIsjoinWall) {
        this.brandIsjoinWall = brandIsjoinWall;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandRecommend(String brandRecommend) {
        this.brandRecommend = brandRecommend;
    }

    public void setBrandSort(String brandSort) {
        this.brandSort = brandSort;
    }

    public void setBrandStatus(String brandStatus) {
        this.brandStatus = brandStatus;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}

/*
 * Carries one brand record as private fields, each behind a plain getter and setter with no checks
 * or conversions. It has the same fields as MallBrandBean without the goods list. Unset strings
 * read null and the int id reads 0.
 */
package com.brasanix.shop.bean;

public class MallBrandWallBean {

    private String brandContent;
    private String brandIsjoinWall;
    private String brandLogo;
    private String brandName;
    private String brandRecommend;
    /**
     * Kept as text, so comparing two values as strings orders them character by character, and
     * "10" comes before "9" unless both are parsed to numbers first.
     */
    private String brandSort;
    private String brandStatus;
    private String brandType;
    /**
     * Timestamps such as createTime and updateTime are plain strings, and nothing here parses them
     * or checks their format.
     */
    private String createTime;
    /**
     * Text, not a number, so a value like "5" needs parsing before it can be added or compared
     * numerically.
     */
    private String goodsCount;
    /**
     * Primitive int, so an id that was never set reads 0 and cannot be told apart from a real id
     * of 0.
     */
    private int id;
    private String operator;
    private String remark;
    private String status;
    private String updateTime;

    public String getBrandContent() {
        return brandContent;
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

    /**
     * Returns 0 rather than null when no id was set.
     */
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

/*
 * Holds one record made of string codes and names, three money amounts as doubles, and start and
 * end times as text, all behind plain getters and setters.
 */
package com.brasanix.shop.bean;

public class OrderFullBean {
    private String batchCode;
    private String name;
    private double limitMoney;
    /**
     * The amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than
     * exactly 0.3.
     */
    private double money;
    private double discount;
    private String userId;
    private String code;
    private String endTime;
    private String strTime;
    private String type;
    /**
     * A string, not a boolean, so it is tested by comparing text. It starts as an empty string.
     */
    private String selected;

    /**
     * Six string fields start as empty text, so their getters return "" rather than null. endTime
     * and strTime are not set here and read null, and the three doubles read 0.0.
     */
    public OrderFullBean() {
        selected="";
        batchCode="";
        name="";
        userId="";
        code="";
        type="";
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

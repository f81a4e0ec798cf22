/*
 * Holds one set of body measurements entered for a person, with sex and a target best weight. It
 * offers two ways to read the data out: copy() builds an independent twin field by field, and
 * toString() renders the current getter values as a JSON string through fastjson. Most
 * measurements are kept as text, so callers do any parsing or unit handling.
 */
package com.brasanix.zimeihui.entity.health;

import com.alibaba.fastjson.JSON;

/**
 * 保存参数数据
 */

public class FillHealthData {

    /**
     * A plain int, so an object that never had setSex called reports 0.
     */
    private int sex;
    private String height;
    private String birthday;
    private String waistline;
    private String weight;
    private String objectWeight;
    private String period;
    /**
     * The only float field; it defaults to 0.0f, while the String fields default to null.
     */
    private float theBestWeight;

    public int getSex() {
        return sex;
    }

    public float getTheBestWeight() {
        return theBestWeight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getObjectWeight() {
        return objectWeight;
    }

    public String getPeriod() {
        return period;
    }

    public String getWaistline() {
        return waistline;
    }

    public String getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setObjectWeight(String objectWeight) {
        this.objectWeight = objectWeight;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public void setTheBestWeight(float theBestWeight) {
        this.theBestWeight = theBestWeight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Every field goes through its setter. The String values are shared, but Strings are
     * immutable, so later setter calls on either object leave the other unchanged. A new field
     * must also be added here, or copies will silently lose it.
     */
    public FillHealthData copy() {
        FillHealthData fillHealthData = new FillHealthData();
        fillHealthData.setSex(sex);
        fillHealthData.setHeight(height);
        fillHealthData.setBirthday(birthday);
        fillHealthData.setWaistline(waistline);
        fillHealthData.setPeriod(period);
        fillHealthData.setObjectWeight(objectWeight);
        fillHealthData.setTheBestWeight(theBestWeight);
        fillHealthData.setWeight(weight);
        return fillHealthData;
    }

    @Override
    public String toString() {
        // fastjson reads the public getters, so the output has one key per getter above; under
        // fastjson's default settings, null-valued properties are left out.
        return JSON.toJSONString(this);
    }
}

/*
 * A Serializable model for a points response that wraps one ResultBean. Both classes override
 * toString to produce JSON through fastjson, which serializes by getters, so printing the outer
 * bean also includes the nested result.
 */
package com.brasanix.question_answer.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 获取积分的返回
 */

public class IntegralBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Holds the points data itself. type, num and isPass are kept as strings exactly as received,
     * while currentPoints and updateTotal are ints that default to 0 when unset.
     */
    public static class ResultBean implements Serializable {

        private String type;
        private String num;
        private String isPass;
        private int currentPoints;
        private int updateTotal;

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }

}

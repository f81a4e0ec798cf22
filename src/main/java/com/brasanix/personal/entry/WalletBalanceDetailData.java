/*
 * Holds the details of one balance record: result wraps a single ResultBean rather than a list. It
 * has the fields of a WalletBalanceData record except id, and adds bizId, planCode and remark;
 * flowType and state are ints that read 0 when unset, and the other fields are Strings that read
 * null.
 */
package com.brasanix.personal.entry;

/**
 * The details of one balance record.
 */
public class WalletBalanceDetailData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Unlike the list entries there is no id field here; bizId and planCode are both text.
         */
        private String bizId;
        private String planCode;
        private String amount;
        private int flowType;
        private String flowTypeName;
        private int state;
        private String updateTime;
        /**
         * May be null when the response has none, so guard it before display.
         */
        private String remark;

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getPlanCode() {
            return planCode;
        }

        public void setPlanCode(String planCode) {
            this.planCode = planCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getFlowType() {
            return flowType;
        }

        public void setFlowType(int flowType) {
            this.flowType = flowType;
        }

        public String getFlowTypeName() {
            return flowTypeName;
        }

        public void setFlowTypeName(String flowTypeName) {
            this.flowTypeName = flowTypeName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

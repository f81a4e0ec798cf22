/*
 * Holds one page of withdrawable income records as parsed from a response, with result listing the
 * records and page the page number. Each ResultBean is one income record: its bizId and plan code,
 * the amount as text, payment and flow type codes, the flow and status names, and its create and
 * update times.
 */
package com.brasanix.personal.entry;

import java.util.List;
import java.io.Serializable;

/**
 * One page of the withdrawable income records.
 */
public class WithdrawListBean {
    private List<ResultBean> result;
    /**
     * Reads 0 when the response leaves it out.
     */
    private int page;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Only the entry is Serializable, not the page wrapper, so a single record can be passed where
     * a java.io.Serializable is needed, such as an Intent extra; its fields are all String or int,
     * which serialize as they are.
     */
    public static class ResultBean implements Serializable {
        private String bizId;
        private String planCode;
        /**
         * The amount is held as text only and nothing here parses it.
         */
        private String amountStr;
        private int paymentType;
        private int flowType;
        private String flowTypeName;
        private String statusName;
        private String createTime;
        private String updateTime;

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

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

/*
 * Holds one page of balance records as parsed from a response: result lists the records and page
 * carries the page number. Each ResultBean is one record with its id, amount, flow type code and
 * name, state and update time.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of balance records.
 */
public class WalletBalanceData {
    private List<ResultBean> result;
    /**
     * An int, so it reads 0 when the response leaves it out.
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

    public static class ResultBean {
        /**
         * A long, wider than the int ids used by the VIP classes.
         */
        private long id;
        /**
         * Kept as text and not parsed here, so any sign or format stays as given.
         */
        private String amount;
        private int flowType;
        private String flowTypeName;
        private int state;
        private String updateTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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
    }
}

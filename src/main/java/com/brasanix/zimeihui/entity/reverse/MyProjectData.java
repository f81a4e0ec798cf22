/*
 * Holds one page of vote order records: total, limit and page describe the paging, and result
 * carries that page's records as ResultBean items. Nothing here ties these numbers together, so a
 * result list longer than limit, or a page past the last one, is stored exactly as given.
 */
package com.brasanix.zimeihui.entity.reverse;

import java.util.List;

public class MyProjectData {

    /**
     * A caller deriving a page count must round up: total 45 with limit 10 gives 45 / 10 = 4 in
     * int arithmetic, so ceiling division is needed to reach 5.
     */
    private int total;
    private int limit;
    private int page;
    /**
     * Null until setResult is called. getResult hands back this same list reference, so changes
     * made through it act on this object's list.
     */
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One vote order entry. The statuses are raw ints with no mapping to names in this code, and
     * an unset int field reads as 0, which a caller cannot tell apart from a real 0 status.
     */
    public static class ResultBean {

        private int voteOrderItemStatus;
        private int voteOrderStatus;
        /**
         * Stored as a String, so any ordering or date arithmetic needs the caller to parse it in
         * whatever format the value arrives in.
         */
        private String voteTime;
        private int voteActivityIssueNum;
        private String voteItemName;
        private String orderId;
        private int activityStatus;
        private String voteActivityName;
        private String voteItemShowName;
        private String voteActivityCode;
        private String voteItemCode;
        private String voteItemImgUrl;

        public int getVoteOrderItemStatus() {
            return voteOrderItemStatus;
        }

        public void setVoteOrderItemStatus(int voteOrderItemStatus) {
            this.voteOrderItemStatus = voteOrderItemStatus;
        }

        public int getVoteOrderStatus() {
            return voteOrderStatus;
        }

        public void setVoteOrderStatus(int voteOrderStatus) {
            this.voteOrderStatus = voteOrderStatus;
        }

        public String getVoteTime() {
            return voteTime;
        }

        public void setVoteTime(String voteTime) {
            this.voteTime = voteTime;
        }

        public int getVoteActivityIssueNum() {
            return voteActivityIssueNum;
        }

        public void setVoteActivityIssueNum(int voteActivityIssueNum) {
            this.voteActivityIssueNum = voteActivityIssueNum;
        }

        public String getVoteItemName() {
            return voteItemName;
        }

        public void setVoteItemName(String voteItemName) {
            this.voteItemName = voteItemName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getVoteActivityName() {
            return voteActivityName;
        }

        public void setVoteActivityName(String voteActivityName) {
            this.voteActivityName = voteActivityName;
        }

        public String getVoteItemShowName() {
            return voteItemShowName;
        }

        public void setVoteItemShowName(String voteItemShowName) {
            this.voteItemShowName = voteItemShowName;
        }

        public String getVoteActivityCode() {
            return voteActivityCode;
        }

        public void setVoteActivityCode(String voteActivityCode) {
            this.voteActivityCode = voteActivityCode;
        }

        public String getVoteItemCode() {
            return voteItemCode;
        }

        public void setVoteItemCode(String voteItemCode) {
            this.voteItemCode = voteItemCode;
        }

        public String getVoteItemImgUrl() {
            return voteItemImgUrl;
        }

        public void setVoteItemImgUrl(String voteItemImgUrl) {
            this.voteItemImgUrl = voteItemImgUrl;
        }
    }
}

/*
 * Holds one page of member records: total, limit and page describe the paging, and result holds
 * the ResultBean entries for that page. Values are stored exactly as set; nothing here derives a
 * page count from total and limit or checks the size of result against limit.
 */
package com.brasanix.zimeihui.entity.store;

import java.util.List;

public class VipListData {

    /**
     * All three paging ints read 0 until set, so 0 can mean either unset or a real zero, and a
     * zero limit must be handled before anything divides by it.
     */
    private int total;
    private int limit;
    private int page;
    /**
     * Null until setResult is called; getResult hands back the same list reference, not a copy.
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
     * Shares many field names with StoreData.ResultBean but declares the amounts as int and
     * relationTime as String, so copying between them needs conversion; a double such as 12.75
     * cast to int becomes 12, dropping the fraction.
     */
    public static class ResultBean {

        private int alreadyTxAmount;
        private String txTimes;
        private String txAliAccount;
        private String shopIcon;
        private String fxPid;
        private String shopCode;
        private String relationTime;
        /**
         * nickName, headImageUrl and iswx appear only in this ResultBean, not in
         * StoreData.ResultBean.
         */
        private String nickName;
        private int willIncomeAmount;
        private String shopName;
        private String userId;
        private int incomeAmount;
        private String realName;
        private String txPhone;
        private int fxRole;

        private String headImageUrl;
        /**
         * Plain int with no range check; it reads 0 when never set.
         */
        private int iswx;

        /**
         * JavaBeans introspection maps getIswx and setIswx to the property iswx, which matches the
         * field name.
         */
        public int getIswx() {
            return iswx;
        }

        public void setIswx(int iswx) {
            this.iswx = iswx;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public int getAlreadyTxAmount() {
            return alreadyTxAmount;
        }

        public void setAlreadyTxAmount(int alreadyTxAmount) {
            this.alreadyTxAmount = alreadyTxAmount;
        }

        public String getTxTimes() {
            return txTimes;
        }

        public void setTxTimes(String txTimes) {
            this.txTimes = txTimes;
        }

        public String getTxAliAccount() {
            return txAliAccount;
        }

        public void setTxAliAccount(String txAliAccount) {
            this.txAliAccount = txAliAccount;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
        }

        public String getFxPid() {
            return fxPid;
        }

        public void setFxPid(String fxPid) {
            this.fxPid = fxPid;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getRelationTime() {
            return relationTime;
        }

        public void setRelationTime(String relationTime) {
            this.relationTime = relationTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getWillIncomeAmount() {
            return willIncomeAmount;
        }

        public void setWillIncomeAmount(int willIncomeAmount) {
            this.willIncomeAmount = willIncomeAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(int incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTxPhone() {
            return txPhone;
        }

        public void setTxPhone(String txPhone) {
            this.txPhone = txPhone;
        }

        public int getFxRole() {
            return fxRole;
        }

        public void setFxRole(int fxRole) {
            this.fxRole = fxRole;
        }
    }
}

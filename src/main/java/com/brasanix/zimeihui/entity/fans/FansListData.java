/*
 * Carries one page of a fans listing. total, limit and page describe the paging, and result holds
 * one ResultBean per fan. Each ResultBean bundles profile, shop, income and account fields,
 * exposed through plain getters and setters with no derived values. Nothing here checks that the
 * list size agrees with limit or total, so values are stored as given.
 */
package com.brasanix.zimeihui.entity.fans;

import java.util.List;

public class FansListData {

    /**
     * total, limit and page are ints, so missing values read as 0. A caller working out a page
     * count from total and limit must guard against a zero limit: total 45 with limit 20 gives 3
     * pages when rounded up, while limit 0 would divide by zero.
     */
    private int total;

    private int limit;
    private int page;
    /**
     * result stays null until set. getResult returns the stored list itself, not a copy, so
     * changes made through it show up in this object.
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
     * ResultBean is static nested, so list elements can be created without a FansListData
     * instance.
     */
    public static class ResultBean {

        /**
         * iswx, isRegister and isBuy are ints rather than booleans. Any integer can be stored, and
         * callers decide which values count as set.
         */
        private int iswx;
        private int fxRole;
        private String realName;
        private String headImageUrl;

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

        /**
         * willIncomeAmount, incomeAmount and alreadyTxAmount are int, so they hold only whole
         * numbers up to 2147483647 and cannot represent fractions.
         */
        private int willIncomeAmount;
        private String fxPid;
        private int isRegister;
        private String shopIcon;
        private int incomeAmount;
        private String shopCode;
        private String nickName;
        private int isBuy;
        private String txAliAccount;
        private String shopName;
        /**
         * relationTime and txTimes are plain Strings, and no parsing or formatting happens in this
         * class.
         */
        private String relationTime;
        private int alreadyTxAmount;
        private String txTimes;
        /**
         * userId and fxPid are Strings while fxRole is an int, so the ids must be compared with
         * equals, not ==.
         */
        private String userId;
        private String wxCard;
        private String txPhone;

        public int getWillIncomeAmount() {
            return willIncomeAmount;
        }

        public void setWillIncomeAmount(int willIncomeAmount) {
            this.willIncomeAmount = willIncomeAmount;
        }

        public String getFxPid() {
            return fxPid;
        }

        public void setFxPid(String fxPid) {
            this.fxPid = fxPid;
        }

        public int getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
        }

        public int getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(int incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getTxAliAccount() {
            return txAliAccount;
        }

        public void setTxAliAccount(String txAliAccount) {
            this.txAliAccount = txAliAccount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRelationTime() {
            return relationTime;
        }

        public void setRelationTime(String relationTime) {
            this.relationTime = relationTime;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWxCard() {
            return wxCard;
        }

        public void setWxCard(String wxCard) {
            this.wxCard = wxCard;
        }

        public int getFxRole() {
            return fxRole;
        }

        public void setFxRole(int fxRole) {
            this.fxRole = fxRole;
        }

        public String getTxPhone() {
            return txPhone;
        }

        public void setTxPhone(String txPhone) {
            this.txPhone = txPhone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}

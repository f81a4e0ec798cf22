/*
 * Holds a store summary response as a list of ResultBean records, each a flat set of counters
 * (int), money amounts (double), text fields and one long. There is no logic: every getter returns
 * its field as stored and every setter overwrites it, with no validation or copying, so a caller
 * that changes the list from getResult changes the list held here.
 */
package com.brasanix.zimeihui.entity.store;

import java.util.List;

public class StoreData {

    /**
     * Null until setResult is called, and getResult then returns null as well, so check before
     * iterating; a null list and an empty list are different states.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so a ResultBean can be built without an enclosing StoreData; unset int and
     * double fields read as 0 and unset String fields as null, so an unset number can't be told
     * apart from a real zero.
     */
    public static class ResultBean {
        private String dzwxCard;
        private int todayLooked;
        private int waitDeliverOrder;
        private String shopName;
        /**
         * Kept as a String rather than a number, so it must be parsed before any arithmetic.
         */
        private String txTimes;
        private int waitGetOrder;
        private String fxPid;
        private String txAliAccount;
        /**
         * Money is held as double, so sums carry binary rounding: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so round or format before display or equality checks.
         */
        private double salesAmount;
        private int waitPayOrder;
        private String shopCode;
        private int todayOrder;
        private double incomeAmount;
        private String shopIcon;
        private double willIncomeAmount;
        private double todayIncome;
        private String userId;
        private String realName;
        private double alreadyTxAmount;
        private int myMsgCount;
        private double monthIncome;
        private int fxRole;
        private int vCount;
        private String txPhone;
        /**
         * A long here, while VipListData.ResultBean declares a field with the same name as a
         * String, so values moved between the two classes need conversion.
         */
        private long relationTime;
        private double willIncomeMonthAmount;

        public String getDzwxCard() {
            return dzwxCard;
        }

        public void setDzwxCard(String dzwxCard) {
            this.dzwxCard = dzwxCard;
        }

        public int getTodayLooked() {
            return todayLooked;
        }

        public void setTodayLooked(int todayLooked) {
            this.todayLooked = todayLooked;
        }

        public int getWaitDeliverOrder() {
            return waitDeliverOrder;
        }

        public void setWaitDeliverOrder(int waitDeliverOrder) {
            this.waitDeliverOrder = waitDeliverOrder;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTxTimes() {
            return txTimes;
        }

        public void setTxTimes(String txTimes) {
            this.txTimes = txTimes;
        }

        public int getWaitGetOrder() {
            return waitGetOrder;
        }

        public void setWaitGetOrder(int waitGetOrder) {
            this.waitGetOrder = waitGetOrder;
        }

        public String getFxPid() {
            return fxPid;
        }

        public void setFxPid(String fxPid) {
            this.fxPid = fxPid;
        }

        public String getTxAliAccount() {
            return txAliAccount;
        }

        public void setTxAliAccount(String txAliAccount) {
            this.txAliAccount = txAliAccount;
        }

        public double getSalesAmount() {
            return salesAmount;
        }

        /**
         * Stores the value as passed; negative, infinite or NaN amounts are not rejected.
         */
        public void setSalesAmount(double salesAmount) {
            this.salesAmount = salesAmount;
        }

        public int getWaitPayOrder() {
            return waitPayOrder;
        }

        public void setWaitPayOrder(int waitPayOrder) {
            this.waitPayOrder = waitPayOrder;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public int getTodayOrder() {
            return todayOrder;
        }

        public void setTodayOrder(int todayOrder) {
            this.todayOrder = todayOrder;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
        }

        public double getWillIncomeAmount() {
            return willIncomeAmount;
        }

        public void setWillIncomeAmount(double willIncomeAmount) {
            this.willIncomeAmount = willIncomeAmount;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(double todayIncome) {
            this.todayIncome = todayIncome;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getAlreadyTxAmount() {
            return alreadyTxAmount;
        }

        public void setAlreadyTxAmount(double alreadyTxAmount) {
            this.alreadyTxAmount = alreadyTxAmount;
        }

        public int getMyMsgCount() {
            return myMsgCount;
        }

        public void setMyMsgCount(int myMsgCount) {
            this.myMsgCount = myMsgCount;
        }

        public double getMonthIncome() {
            return monthIncome;
        }

        public void setMonthIncome(double monthIncome) {
            this.monthIncome = monthIncome;
        }

        public int getFxRole() {
            return fxRole;
        }

        public void setFxRole(int fxRole) {
            this.fxRole = fxRole;
        }

        /**
         * Under JavaBeans rules this getter maps to the property VCount, not vCount, because
         * Introspector leaves a name unchanged when its first two letters are capitals; bean-based
         * tools see that name while the field is vCount.
         */
        public int getVCount() {
            return vCount;
        }

        public void setVCount(int vCount) {
            this.vCount = vCount;
        }

        public String getTxPhone() {
            return txPhone;
        }

        public void setTxPhone(String txPhone) {
            this.txPhone = txPhone;
        }

        public long getRelationTime() {
            return relationTime;
        }

        public void setRelationTime(long relationTime) {
            this.relationTime = relationTime;
        }

        public double getWillIncomeMonthAmount() {
            return willIncomeMonthAmount;
        }

        public void setWillIncomeMonthAmount(double willIncomeMonthAmount) {
            this.willIncomeMonthAmount = willIncomeMonthAmount;
        }
    }
}

/*
 * Wraps a single nested result object holding account balance figures, all kept as Strings exactly
 * as set, so any arithmetic needs parsing by the caller. The outer class only stores and returns
 * that one reference and adds no logic.
 */
package com.brasanix.zimeihui.entity.center;

public class AccountInfoData {
    /**
     * The field and its type share the name result; in type positions the name resolves to the
     * nested class, which the accessors spell out as AccountInfoData.result.
     */
    private result result;

    public AccountInfoData.result getResult() {
        return result;
    }

    public void setResult(AccountInfoData.result result) {
        this.result = result;
    }

    /**
     * Declared without static, so every instance is tied to an enclosing AccountInfoData and,
     * outside that class, must be created as outer.new result().
     */
    public class result {
        private String app_amount;
        private String app_unAvailable;
        private String app_available;
        private String app_freeze;
        private String card_amount;
        private String card_freeze;
        private String hasCartAccount;

        public String getApp_amount() {
            return app_amount;
        }

        public void setApp_amount(String app_amount) {
            this.app_amount = app_amount;
        }

        public String getApp_unAvailable() {
            return app_unAvailable;
        }

        public void setApp_unAvailable(String app_unAvailable) {
            this.app_unAvailable = app_unAvailable;
        }

        public String getApp_available() {
            return app_available;
        }

        public void setApp_available(String app_available) {
            this.app_available = app_available;
        }

        public String getApp_freeze() {
            return app_freeze;
        }

        public void setApp_freeze(String app_freeze) {
            this.app_freeze = app_freeze;
        }

        public String getCard_amount() {
            return card_amount;
        }

        public void setCard_amount(String card_amount) {
            this.card_amount = card_amount;
        }

        public String getCard_freeze() {
            return card_freeze;
        }

        public void setCard_freeze(String card_freeze) {
            this.card_freeze = card_freeze;
        }

        public String getHasCartAccount() {
            return hasCartAccount;
        }

        public void setHasCartAccount(String hasCartAccount) {
            this.hasCartAccount = hasCartAccount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * total_amount is declared after its accessors; field order has no effect in Java, and it
         * is null like the other fields until set.
         */
        private String total_amount;
    }
}

/*
 * Holds the list of the user's VIP upgrade orders as parsed from a response. Each ResultBean
 * carries one order's id, the target level id and name, the upgrade mode, the status and two
 * times, with a display text beside the mode and the status. Besides these data fields, each entry
 * can hold an Android CountDownTimer that the caller attaches through setTimer.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The user's VIP upgrades, paid or waiting to be paid.
 */
public class VipUpdateHistoryData {
    /**
     * Null until set, so a caller has to check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderId;
        private int upgradeVipLevelId;
        private String upgradeVipLevelName;
        private String upgradeMode;
        private String upgradeModeDesc;
        private String status;
        private String statusDesc;
        private String time;
        /**
         * Like time, it is kept as a String; nothing here parses it, so any countdown built from
         * it is worked out by the caller.
         */
        private String lastTime;
        /**
         * Marked transient, so serializers that skip transient fields neither read nor write it;
         * it stays null until setTimer is called, and getTimer returns whatever was last set.
         */
        private transient android.os.CountDownTimer timer;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getUpgradeVipLevelId() {
            return upgradeVipLevelId;
        }

        public void setUpgradeVipLevelId(int upgradeVipLevelId) {
            this.upgradeVipLevelId = upgradeVipLevelId;
        }

        public String getUpgradeVipLevelName() {
            return upgradeVipLevelName;
        }

        public void setUpgradeVipLevelName(String upgradeVipLevelName) {
            this.upgradeVipLevelName = upgradeVipLevelName;
        }

        public String getUpgradeMode() {
            return upgradeMode;
        }

        public void setUpgradeMode(String upgradeMode) {
            this.upgradeMode = upgradeMode;
        }

        public String getUpgradeModeDesc() {
            return upgradeModeDesc;
        }

        public void setUpgradeModeDesc(String upgradeModeDesc) {
            this.upgradeModeDesc = upgradeModeDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public android.os.CountDownTimer getTimer() {
            return timer;
        }

        public void setTimer(android.os.CountDownTimer timer) {
            this.timer = timer;
        }
    }
}

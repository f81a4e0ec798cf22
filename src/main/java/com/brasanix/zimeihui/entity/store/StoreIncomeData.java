/*
 * Wraps one ResultBean of commission and income totals, each a double that the plain getters and
 * setters store and return unchanged.
 */
package com.brasanix.zimeihui.entity.store;

public class StoreIncomeData {

    /**
     * A single object, unlike the list in StoreData; it stays null until setResult runs, so
     * callers must check it before reading any amount.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private double weekCommission;   // 本周佣金
        private double monthCommission;  // 本月佣金
        private double lastMonthCommission;  // 上个月佣金
        /**
         * StoreData.ResultBean also has an incomeAmount double; the two classes are separate and
         * nothing here keeps them in step.
         */
        private double incomeAmount;     // 累计收入
        private double dayCommission;    // 今日佣金

        public double getWeekCommission() {
            return weekCommission;
        }

        public void setWeekCommission(double weekCommission) {
            this.weekCommission = weekCommission;
        }

        public double getMonthCommission() {
            return monthCommission;
        }

        public void setMonthCommission(double monthCommission) {
            this.monthCommission = monthCommission;
        }

        public double getLastMonthCommission() {
            return lastMonthCommission;
        }

        public void setLastMonthCommission(double lastMonthCommission) {
            this.lastMonthCommission = lastMonthCommission;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public double getDayCommission() {
            return dayCommission;
        }

        public void setDayCommission(double dayCommission) {
            this.dayCommission = dayCommission;
        }
    }
}

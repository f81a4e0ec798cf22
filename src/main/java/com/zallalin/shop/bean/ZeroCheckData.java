/*
 * flag is an int that reads 0 when never set, so a reply without it counts as not qualifying;
 * result itself may also be null.
 */
package com.zallalin.shop.bean;

/**
 * 新人0元购资格：flag 为 1 时有资格
 */
public class ZeroCheckData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int flag;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}

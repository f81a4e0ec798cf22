/*
 * Wraps one int flag in a nested result object, read as getResult().getIsNewMan(), with result
 * null until set.
 */
package com.brasanix.zimeihui.entity.collage;

/**
 * 拼团新人校验：isNewMan 为 0 时不能参加新人团
 */
public class CollageCheckData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int defaults to 0, so if this field is never set it reads as the 0 case described
         * above.
         */
        private int isNewMan;

        public int getIsNewMan() {
            return isNewMan;
        }

        public void setIsNewMan(int isNewMan) {
            this.isNewMan = isNewMan;
        }
    }
}

/*
 * Holds one group-order status result inside a ResultBean nested under result. Only grouponStatus
 * is numeric: the counts, time and flag arrive as Strings, so callers must parse or compare text
 * themselves and allow for null.
 */
package com.brasanix.zimeihui.entity.collage;

public class CollageStatusData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int grouponStatus;
        /**
         * leftActorNum and leftTime are Strings, and Integer.parseInt throws on a null or
         * non-numeric value, so guard before converting.
         */
        private String leftActorNum;
        private String leftTime;
        /**
         * A text flag rather than a boolean, so any test must compare strings.
         */
        private String isGrouponOrder;
        private String grouponOrderId;

        public String getIsGrouponOrder() {
            return isGrouponOrder;
        }

        public void setIsGrouponOrder(String isGrouponOrder) {
            this.isGrouponOrder = isGrouponOrder;
        }

        public int getGrouponStatus() {
            return grouponStatus;
        }

        public void setGrouponStatus(int grouponStatus) {
            this.grouponStatus = grouponStatus;
        }

        public String getLeftActorNum() {
            return leftActorNum;
        }

        public void setLeftActorNum(String leftActorNum) {
            this.leftActorNum = leftActorNum;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public String getGrouponOrderId() {
            return grouponOrderId;
        }

        public void setGrouponOrderId(String grouponOrderId) {
            this.grouponOrderId = grouponOrderId;
        }
    }
}

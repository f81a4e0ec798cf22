/*
 * Data holder for five message counters kept as ints in a ResultBean: NOTICE, FOCUS, COMMENT, LIKE
 * and SYSMSG.
 */
package com.brasanix.personal.entry;

public class MyNewsData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The upper-case names carry into the accessors, such as getNOTICE and setLIKE. Being
         * ints, an unset count reads as 0 rather than null.
         */
        private int NOTICE;
        private int FOCUS;
        private int COMMENT;
        private int LIKE;
        private int SYSMSG;

        public int getNOTICE() {
            return NOTICE;
        }

        public void setNOTICE(int NOTICE) {
            this.NOTICE = NOTICE;
        }

        public int getFOCUS() {
            return FOCUS;
        }

        public void setFOCUS(int FOCUS) {
            this.FOCUS = FOCUS;
        }

        public int getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(int COMMENT) {
            this.COMMENT = COMMENT;
        }

        public int getLIKE() {
            return LIKE;
        }

        public void setLIKE(int LIKE) {
            this.LIKE = LIKE;
        }

        public int getSYSMSG() {
            return SYSMSG;
        }

        public void setSYSMSG(int SYSMSG) {
            this.SYSMSG = SYSMSG;
        }
    }
}

/*
 * Wraps one result of three string fields behind plain getters and setters, in the same shape as
 * the other reply beans.
 */
package com.fensato.www.bean;

public class KanJiaUrlBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static so a JSON mapper can create it on its own. With no toString override,
     * printing it gives the default class name and hash.
     */
    public static class ResultBean {

        /**
         * All three values are kept as plain strings. No format or presence check is made, so a
         * missing key simply leaves null.
         */
        private String tljVegasCode;
        private String tljSendUrl;
        private String tljRightId;

        public String getTljVegasCode() {
            return tljVegasCode;
        }

        public void setTljVegasCode(String tljVegasCode) {
            this.tljVegasCode = tljVegasCode;
        }

        public String getTljSendUrl() {
            return tljSendUrl;
        }

        public void setTljSendUrl(String tljSendUrl) {
            this.tljSendUrl = tljSendUrl;
        }

        public String getTljRightId() {
            return tljRightId;
        }

        public void setTljRightId(String tljRightId) {
            this.tljRightId = tljRightId;
        }
    }
}

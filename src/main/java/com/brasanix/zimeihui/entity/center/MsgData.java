/*
 * Wraps one nested result object holding five int counters, each reading 0 when never set. The
 * outer field is public and also has accessors, so it can be read or replaced either way.
 */
package com.brasanix.zimeihui.entity.center;

public class MsgData {

    public result getResult() {
        return result;
    }

    public void setResult(result result) {
        this.result = result;
    }

    public result result;

    /**
     * Non-static inner class: each instance needs an enclosing MsgData, created outside it as
     * msgData.new result().
     */
    public class result {

        private int plant;
        private int sign;
        private int luckDraw;
        private int myMsgCount;
        private int getTao;

        public int getPlant() {
            return plant;
        }

        public void setPlant(int plant) {
            this.plant = plant;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public int getLuckDraw() {
            return luckDraw;
        }

        public void setLuckDraw(int luckDraw) {
            this.luckDraw = luckDraw;
        }

        public int getMyMsgCount() {
            return myMsgCount;
        }

        public void setMyMsgCount(int myMsgCount) {
            this.myMsgCount = myMsgCount;
        }

        public int getGetTao() {
            return getTao;
        }

        public void setGetTao(int getTao) {
            this.getTao = getTao;
        }
    }
}

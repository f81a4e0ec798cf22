/*
 * Holds the invitation rules as a mutable bean: each ResultBean pairs a rule's text with the
 * points it gives, and the outer object only wraps that list.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The rules of the invitations: what an invited friend brings.
 */
public class InviteRuleData {
    /**
     * Null until setResult is called, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String content;
        /**
         * An int that reads 0 when never set.
         */
        private int points;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}

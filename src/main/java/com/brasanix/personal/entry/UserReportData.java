/*
 * Wraps a list of ResultBeans, each a way to gain draws with its name, text, a times count and a
 * status code.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The ways to get more draws and how far the user got with each.
 */
public class UserReportData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String content;
        /**
         * An int count that reads 0 when never set.
         */
        private int times;
        /**
         * An int code rather than a boolean; its values are not defined in this class, so callers
         * compare numbers.
         */
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

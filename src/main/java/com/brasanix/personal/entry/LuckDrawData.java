/*
 * Wraps the list of recent winners; each ResultBean carries a winner's name, the prize text and a
 * head image address, all read back unchanged through the getters.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The latest winners, shown in turn on the draw page.
 */
public class LuckDrawData {
    /**
     * Stays null until set, so a missing list and an empty list look different to callers.
     */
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
         * Holds an address string only; nothing here loads or checks the image.
         */
        private String robotHeadImageUrl;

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

        public String getRobotHeadImageUrl() {
            return robotHeadImageUrl;
        }

        public void setRobotHeadImageUrl(String robotHeadImageUrl) {
            this.robotHeadImageUrl = robotHeadImageUrl;
        }
    }
}

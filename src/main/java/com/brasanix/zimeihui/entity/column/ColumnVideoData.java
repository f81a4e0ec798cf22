/*
 * Carries a paged video listing. The outer class wraps one result object whose videoList holds
 * elements of the caller's type T, next to three page strings and three counters. Every value,
 * counts included, is kept as a String and returned exactly as set, so callers parse numbers
 * themselves.
 */
package com.brasanix.zimeihui.entity.column;

import java.util.List;

public class ColumnVideoData<T> {



    private result result;



    public result getResult() {
        return result;
    }

    public void setResult(result result) {
        this.result = result;
    }



    /**
     * result is a non-static inner class, so each instance is bound to an enclosing
     * ColumnVideoData and shares its T. A field and a type can both be named result because Java
     * keeps type names and variable names apart.
     */
    public class result{

        private String singlePage;
        private String serialPage;
        private String livePage;

        public String getSinglePage() {
            return singlePage;
        }

        public void setSinglePage(String singlePage) {
            this.singlePage = singlePage;
        }

        public String getSerialPage() {
            return serialPage;
        }

        public void setSerialPage(String serialPage) {
            this.serialPage = serialPage;
        }

        public String getLivePage() {
            return livePage;
        }

        public void setLivePage(String livePage) {
            this.livePage = livePage;
        }

        private List<T> videoList;
        /**
         * videoCount, pageStatus and videoLimit are Strings, not numbers, so a missing value reads
         * as null rather than 0.
         */
        private String videoCount;
        private String pageStatus;
        private String videoLimit;



        public List<T> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<T> videoList) {
            this.videoList = videoList;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(String videoCount) {
            this.videoCount = videoCount;
        }

        public String getPageStatus() {
            return pageStatus;
        }

        public void setPageStatus(String pageStatus) {
            this.pageStatus = pageStatus;
        }

        public String getVideoLimit() {
            return videoLimit;
        }

        public void setVideoLimit(String videoLimit) {
            this.videoLimit = videoLimit;
        }


    }
}

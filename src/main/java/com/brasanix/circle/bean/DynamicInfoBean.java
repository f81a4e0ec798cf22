/*
 * Holds a list of circle entries, each with an id, name, image address, type and a read marker;
 * the class stores and returns them without logic, and getResult returns the stored list itself.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The circles the user joined, for the follow page's top row.
 */
public class DynamicInfoBean {
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String imgUrl;
        private String type;
        /**
         * An int that reads 0 when unset and is stored unchecked, unlike the other fields, which
         * are strings that stay null until set.
         */
        private int isRead;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}

/*
 * Holds a list of label entries under result, each pairing an id with a tag name as strings; the
 * outer object only wraps the list.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The labels a circle can carry.
 */
public class LableBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Inside this file the simple name ResultBean means this nested type, shadowing the package's
     * generic ResultBean.
     */
    public static class ResultBean {
        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}

/*
 * Wraps a list of classifications under result, each an id and a name as strings; the nested
 * ResultBean shadows the package's generic one here.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The circle classifications.
 */
public class QueryCommunityCategoryBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * id is a String, so equality needs equals, not ==.
         */
        private String id;
        private String name;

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
    }
}

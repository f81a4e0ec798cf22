/*
 * Wraps a list of categories, each with only an id and a name, both held as text.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The novice guide's categories.
 */
public class ZmhSelectCategoryData {
    /**
     * Declared as List, so any List implementation may be set. It is null until setResult runs and
     * is returned as the same object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}

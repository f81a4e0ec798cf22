/*
 * Holds a list of categories under result, each an int id and a categoryName.
 */
package com.fensato.www.bean;

import java.util.ArrayList;

/**
 * The categories (channels) of a module, e.g. the tabs of goods reviews or case sharing.
 */
public class SortBean {

    /**
     * Typed as ArrayList rather than List, so setResult accepts only that class; the field is null
     * until set.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Reads 0 when never set.
         */
        private int id;
        private String categoryName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

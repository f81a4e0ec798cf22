/*
 * Holds the list of balance record kinds to filter by: each ResultBean pairs a display name with a
 * value, both kept as Strings, and result is null until set.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The kinds of balance records, to filter the list by.
 */
public class WalletTypeData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Holds a list of name and value string pairs under result, with no logic.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

/**
 * 退款类型、原因或快递公司的选项
 */
public class RefundParam {
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * A lower-case class named like the field. Inside RefundParam, result used as a type is this
     * class, and used as an expression it is the field.
     */
    public static class result {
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

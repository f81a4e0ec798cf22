/*
 * Only the nested type holds data, a name and a code as strings; the outer class has no fields and
 * serves as its namespace, referenced as MenuItemBean.ResultBean.
 */
package com.brasanix.circle.bean;

public class MenuItemBean {

    public static class ResultBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

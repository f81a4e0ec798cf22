/*
 * Carries one page of prize records as a list of lower-case-named entries. Each entry has an id,
 * type, detail text, image URL, creation time, status, barcode and remark. Every field except
 * status is a string and passes through its accessors unchanged.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the user's prizes.
 */
public class AwardRecordData {
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * The lower-case class name is the list's element type.
     */
    public static class result {
        /**
         * Unlike the other fields, id is public, so code can read or write it directly as well as
         * through getId and setId. Both paths reach the same field.
         */
        public String id;
        private String type;
        private String detail;
        private String imgUrl;
        /**
         * Kept as a string. No date format is parsed or enforced here.
         */
        private String createTime;
        /**
         * The only int field, so a status that was never set reads as 0. The meaning of each code
         * is not defined in this class.
         */
        private int status;
        private String barcode;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

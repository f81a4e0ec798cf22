/*
 * Holds a list of module entries. Each entry has an image address and a location code, plus both a
 * web jump address and inner jump name and id fields, with jumpType kept as a String. The class
 * only stores these values; nothing here reads jumpType to decide which jump fields apply.
 */
package com.brasanix.zimeihui.entity.reverse;

import java.util.List;

public class VoteModuleData {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * All six fields are Strings that stay null until set, so a caller choosing a jump target must
     * handle a missing jumpType or missing jump fields.
     */
    public static class ResultBean {

        private String h5JumpUrl;
        private String jumpType;
        private String locationCode;
        private String innerJumpName;
        private String innerJumpId;
        private String partImgUrl;

        public String getH5JumpUrl() {
            return h5JumpUrl;
        }

        public void setH5JumpUrl(String h5JumpUrl) {
            this.h5JumpUrl = h5JumpUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public String getInnerJumpName() {
            return innerJumpName;
        }

        public void setInnerJumpName(String innerJumpName) {
            this.innerJumpName = innerJumpName;
        }

        public String getInnerJumpId() {
            return innerJumpId;
        }

        public void setInnerJumpId(String innerJumpId) {
            this.innerJumpId = innerJumpId;
        }

        public String getPartImgUrl() {
            return partImgUrl;
        }

        public void setPartImgUrl(String partImgUrl) {
            this.partImgUrl = partImgUrl;
        }
    }
}

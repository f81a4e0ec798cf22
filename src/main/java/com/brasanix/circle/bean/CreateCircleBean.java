/*
 * Holds the result of creating a circle: current points, an update total, a group id and the
 * community name. Both the wrapper and the nested ResultBean implement Serializable, so the whole
 * object can be passed where Java serialization is used; neither declares a serialVersionUID.
 */
package com.brasanix.circle.bean;

import java.io.Serializable;

public class CreateCircleBean implements Serializable {

    /**
     * The nested type must also be Serializable, because Java serialization of this wrapper writes
     * this field too.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static so it can be created and serialized without an outer instance.
     */
    public static class ResultBean implements Serializable {

        /**
         * Ints default to 0, so a missing value cannot be told apart from a real zero.
         */
        private int currentPoints;
        private int updateTotal;
        /**
         * Kept as a string, so it reads as null when absent.
         */
        private String groupId;
        private String communityName;

        public int getCurrentPoints() {
            return currentPoints;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }
    }
}

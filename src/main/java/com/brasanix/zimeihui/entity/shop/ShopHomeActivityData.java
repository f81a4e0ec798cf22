/*
 * Holds a list of entries. Each entry has a name, icon fields, image links with int width and
 * height, two parameter strings, a sort key, a status and a role type. Every getter returns its
 * field exactly as set, with no fallbacks, so unset strings are null and unset ints are zero. The
 * list is neither ordered nor filtered here.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

public class ShopHomeActivityData {

    /**
     * Null until setResult runs; getResult returns the same reference that was set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * sort is only stored. Nothing here orders result by it, so a caller that needs the
         * entries in sort order must sort the list itself.
         */
        private int sort;
        /**
         * executionTime is kept as text and is never parsed here.
         */
        private String executionTime;
        private String appDictIconId;
        private int status;
        private String entranceImg;
        private String iconValue;
        private int id;
        /**
         * Width and height are separate ints. For example, 750 and 300 give an aspect ratio of 2.5
         * when divided as doubles, but 750 / 300 in int arithmetic gives 2.
         */
        private int entranceImgHeight;
        /**
         * h5Parms and appDictParms are opaque strings; this class neither parses nor validates
         * them.
         */
        private String h5Parms;
        private String appDictParms;
        private String name;
        private int entranceImgWidth;
        private String iconName;
        /**
         * status and roleType are plain ints with no range check, so any value set is returned as
         * is.
         */
        private int roleType;
        private String backgroundImg;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getExecutionTime() {
            return executionTime;
        }

        public void setExecutionTime(String executionTime) {
            this.executionTime = executionTime;
        }

        public String getAppDictIconId() {
            return appDictIconId;
        }

        public void setAppDictIconId(String appDictIconId) {
            this.appDictIconId = appDictIconId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEntranceImg() {
            return entranceImg;
        }

        public void setEntranceImg(String entranceImg) {
            this.entranceImg = entranceImg;
        }

        public String getIconValue() {
            return iconValue;
        }

        public void setIconValue(String iconValue) {
            this.iconValue = iconValue;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEntranceImgHeight() {
            return entranceImgHeight;
        }

        public void setEntranceImgHeight(int entranceImgHeight) {
            this.entranceImgHeight = entranceImgHeight;
        }

        public String getH5Parms() {
            return h5Parms;
        }

        public void setH5Parms(String h5Parms) {
            this.h5Parms = h5Parms;
        }

        public String getAppDictParms() {
            return appDictParms;
        }

        public void setAppDictParms(String appDictParms) {
            this.appDictParms = appDictParms;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEntranceImgWidth() {
            return entranceImgWidth;
        }

        public void setEntranceImgWidth(int entranceImgWidth) {
            this.entranceImgWidth = entranceImgWidth;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }
    }
}

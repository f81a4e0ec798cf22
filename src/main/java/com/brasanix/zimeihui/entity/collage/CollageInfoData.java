/*
 * Holds one parsed response in nested levels: the outer object wraps a ResultBean, which pairs a
 * PDinfoBean with a list of ProduceBean entries, and PDinfoBean wraps a single GroupDetailBean.
 * Each class is a plain mutable bean with getters and setters, so a reflection-based mapper such
 * as Gson can fill it field by field. Nothing is validated. Absent objects stay null and absent
 * numbers stay at zero, so readers must check result, PDinfo and groupDetail in turn before going
 * deeper.
 */
package com.brasanix.zimeihui.entity.collage;

import com.google.gson.annotations.SerializedName;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

public class CollageInfoData {

    /**
     * Stays null until it is set or filled from a response, so a call chain like
     * getResult().getPDinfo() needs a null check at each step.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Its list uses ProduceBean from another package, so changes to that class alter what each
     * GroupList entry holds.
     */
    public static class ResultBean {

        /**
         * The field name starts with a capital letter. Under Gson's default naming the field name
         * is the JSON key, so renaming it to pdInfo would stop the value from being read.
         */
        private PDinfoBean PDinfo;

        /**
         * This is null rather than empty when the key is missing. The getter returns the stored
         * list itself, so changes made through it change this bean.
         */
        private List<ProduceBean> GroupList;

        public PDinfoBean getPDinfo() {
            return PDinfo;
        }

        public void setPDinfo(PDinfoBean PDinfo) {
            this.PDinfo = PDinfo;
        }

        public List<ProduceBean> getGroupList() {
            return GroupList;
        }

        public void setGroupList(List<ProduceBean> GroupList) {
            this.GroupList = GroupList;
        }

        /**
         * Holds only the object found under the numeric key. Because its one field is mapped
         * through the annotation, the Java field name can change without affecting what is read.
         */
        public static class PDinfoBean {
            // The group detail arrives under the JSON key "0"
            @SerializedName(value = "0")
            private GroupDetailBean groupDetail;

            public GroupDetailBean getGroupDetail() {
                return groupDetail;
            }

            public void setGroupDetail(GroupDetailBean groupDetail) {
                this.groupDetail = groupDetail;
            }

            /**
             * Flat record of one group with no logic of its own: every method only stores or
             * returns a field, so any derived figure has to be computed by the caller.
             */
            public static class GroupDetailBean {

                /**
                 * The int fields default to 0 when their key is absent, so a real 0 cannot be told
                 * apart from a missing value.
                 */
                private int activityId;
                /**
                 * Stored as a double, so arithmetic carries binary rounding. For example, 0.1 +
                 * 0.2 gives 0.30000000000000004, so format to fixed decimals before display.
                 */
                private double activityPrice;
                private String activityType;
                private String goodsCode;
                private String goodsName;
                private int grouponStatus;
                private String imgUrl;
                /**
                 * currentTime and endTime are long, so values beyond the int limit of about 2.1
                 * billion fit without overflow. Both default to 0 when missing.
                 */
                private long currentTime;
                private int limitActorNum;
                private int realActorNum;
                /**
                 * Kept as one String rather than a list, so any structure inside it must be parsed
                 * by the reader.
                 */
                private String actorUserInfo;
                private String starterHeadImageUrl;
                private String starterUserId;
                private String starterNickName;
                private long endTime;
                private String groupId;
                /**
                 * A String rather than a boolean, so a check must compare text and handle null.
                 */
                private String saleOrderExist;
                private String virtualGoodsCode;
                private String orderid;
                /**
                 * oldPrice is an int while activityPrice is a double, so it cannot hold a
                 * fractional amount, and mixing the two in arithmetic promotes the result to
                 * double.
                 */
                private int oldPrice;
                private String sellingPointsDesc;

                public String getVirtualGoodsCode() {
                    return virtualGoodsCode;
                }

                public void setVirtualGoodsCode(String virtualGoodsCode) {
                    this.virtualGoodsCode = virtualGoodsCode;
                }

                public String getOrderid() {
                    return orderid;
                }

                public void setOrderid(String orderid) {
                    this.orderid = orderid;
                }

                public int getOldPrice() {
                    return oldPrice;
                }

                public void setOldPrice(int oldPrice) {
                    this.oldPrice = oldPrice;
                }

                public String getSellingPointsDesc() {
                    return sellingPointsDesc;
                }

                public void setSellingPointsDesc(String sellingPointsDesc) {
                    this.sellingPointsDesc = sellingPointsDesc;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public int getRealActorNum() {
                    return realActorNum;
                }

                public void setRealActorNum(int realActorNum) {
                    this.realActorNum = realActorNum;
                }

                public String getActorUserInfo() {
                    return actorUserInfo;
                }

                public void setActorUserInfo(String actorUserInfo) {
                    this.actorUserInfo = actorUserInfo;
                }

                public int getGrouponStatus() {
                    return grouponStatus;
                }

                public void setGrouponStatus(int grouponStatus) {
                    this.grouponStatus = grouponStatus;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public long getCurrentTime() {
                    return currentTime;
                }

                public void setCurrentTime(long currentTime) {
                    this.currentTime = currentTime;
                }

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getLimitActorNum() {
                    return limitActorNum;
                }

                public void setLimitActorNum(int limitActorNum) {
                    this.limitActorNum = limitActorNum;
                }

                public double getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(double activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public String getStarterUserId() {
                    return starterUserId;
                }

                public void setStarterUserId(String starterUserId) {
                    this.starterUserId = starterUserId;
                }

                public String getStarterNickName() {
                    return starterNickName;
                }

                public void setStarterNickName(String starterNickName) {
                    this.starterNickName = starterNickName;
                }

                public String getStarterHeadImageUrl() {
                    return starterHeadImageUrl;
                }

                public void setStarterHeadImageUrl(String starterHeadImageUrl) {
                    this.starterHeadImageUrl = starterHeadImageUrl;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public String getActivityType() {
                    return activityType;
                }

                public void setActivityType(String activityType) {
                    this.activityType = activityType;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }


                public String getSaleOrderExist() {
                    return saleOrderExist;
                }

                public void setSaleOrderExist(String saleOrderExist) {
                    this.saleOrderExist = saleOrderExist;
                }
            }
        }

    }
}

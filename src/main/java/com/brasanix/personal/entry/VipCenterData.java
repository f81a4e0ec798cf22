/*
 * Holds a membership-centre reply. A single result carries the member's nickname, the current and
 * next level names, the level sort positions, money thresholds and an order cost, plus a list of
 * level entries. Only the level entry class implements Android's Parcelable, so those entries can
 * be written into a Parcel, for example through an Intent or Bundle, while the surrounding beans
 * cannot. writeToParcel and the Parcel constructor handle the same eleven fields in the same
 * order. That order is required because a Parcel stores values in sequence without field names.
 */
package com.brasanix.personal.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipCenterData {

    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * isHighestGrade, vipLevelId and the two sort positions are primitive ints, so values
         * never set read as 0.
         */
        private int isHighestGrade;
        private String nickName;
        /**
         * The money thresholds for the current and next level are kept as strings, while
         * vipOrderCost is a double. Comparing a threshold with the cost needs the string parsed
         * first.
         */
        private String nowVipLevelMinRechargedMoney;
        private String nextLevelVipNeedMoney;
        private String nextVipLevelName;
        private int vipLevelId;
        private String nowVipLevelName;
        private String nowVipLevelCardImg;
        private double vipOrderCost;
        private int nowVipLevelSort;
        private int nextVipLevelSort;
        /**
         * Stays null when nothing was set. Callers that loop over the levels must check for null.
         */
        private List<ListBean> list;

        public String getNextLevelVipNeedMoney() {
            return nextLevelVipNeedMoney;
        }

        public void setNextLevelVipNeedMoney(String nextLevelVipNeedMoney) {
            this.nextLevelVipNeedMoney = nextLevelVipNeedMoney;
        }

        public void setNowVipLevelMinRechargedMoney(String nowVipLevelMinRechargedMoney) {
            this.nowVipLevelMinRechargedMoney = nowVipLevelMinRechargedMoney;
        }

        public String getNowVipLevelMinRechargedMoney() {
            return nowVipLevelMinRechargedMoney;
        }

        public String getNowVipLevelCardImg() {
            return nowVipLevelCardImg;
        }

        public void setNowVipLevelCardImg(String nowVipLevelCardImg) {
            this.nowVipLevelCardImg = nowVipLevelCardImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }



        public int getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(int vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        public int getIsHighestGrade() {
            return isHighestGrade;
        }

        public void setIsHighestGrade(int isHighestGrade) {
            this.isHighestGrade = isHighestGrade;
        }

        public String getNowVipLevelName() {
            return nowVipLevelName;
        }

        public void setNowVipLevelName(String nowVipLevelName) {
            this.nowVipLevelName = nowVipLevelName;
        }



        public int getNowVipLevelSort() {
            return nowVipLevelSort;
        }

        public void setNowVipLevelSort(int nowVipLevelSort) {
            this.nowVipLevelSort = nowVipLevelSort;
        }

        public double getVipOrderCost() {
            return vipOrderCost;
        }

        public void setVipOrderCost(double vipOrderCost) {
            this.vipOrderCost = vipOrderCost;
        }

        public String getNextVipLevelName() {
            return nextVipLevelName;
        }

        public void setNextVipLevelName(String nextVipLevelName) {
            this.nextVipLevelName = nextVipLevelName;
        }

        public int getNextVipLevelSort() {
            return nextVipLevelSort;
        }

        public void setNextVipLevelSort(int nextVipLevelSort) {
            this.nextVipLevelSort = nextVipLevelSort;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One membership level entry. It is Parcelable, so instances can be written into and
         * rebuilt from an Android Parcel through writeToParcel and CREATOR.
         */
        public static class ListBean implements Parcelable {

            private String vipLevelName;
            private String rechargedWay;
            private String addCustomerWay;
            private String giftBuyWay;
            private String defaultShow;
            private String discountDesc;
            private String vipLevelCardImg;
            private int vipLevelSort;
            private String upgradeMode;
            private String amount;
            private int id;

            public String getRechargedWay() {
                return rechargedWay;
            }

            public void setRechargedWay(String rechargedWay) {
                this.rechargedWay = rechargedWay;
            }

            public String getAddCustomerWay() {
                return addCustomerWay;
            }

            public void setAddCustomerWay(String addCustomerWay) {
                this.addCustomerWay = addCustomerWay;
            }

            public String getDefaultShow() {
                return defaultShow;
            }

            public void setDefaultShow(String defaultShow) {
                this.defaultShow = defaultShow;
            }

            public String getGiftBuyWay() {
                return giftBuyWay;
            }

            public void setGiftBuyWay(String giftBuyWay) {
                this.giftBuyWay = giftBuyWay;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getUpgradeMode() {
                return upgradeMode;
            }

            public void setUpgradeMode(String upgradeMode) {
                this.upgradeMode = upgradeMode;
            }


            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
             * this explicit one keeps new ListBean() and reflective creation working.
             */
            public ListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: name, sort, upgrade
             * mode, discount text, card image, amount, id, then the four way and default-show
             * strings. A null written with writeString comes back as null from readString.
             */
            protected ListBean(Parcel in) {
                vipLevelName = in.readString();
                vipLevelSort = in.readInt();
                upgradeMode = in.readString();
                discountDesc = in.readString();
                vipLevelCardImg = in.readString();
                amount = in.readString();
                id = in.readInt();
                rechargedWay = in.readString();
                addCustomerWay = in.readString();
                giftBuyWay = in.readString();
                defaultShow = in.readString();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }

            public int getVipLevelSort() {
                return vipLevelSort;
            }

            public void setVipLevelSort(int vipLevelSort) {
                this.vipLevelSort = vipLevelSort;
            }



            public String getDiscountDesc() {
                return discountDesc;
            }

            public void setDiscountDesc(String discountDesc) {
                this.discountDesc = discountDesc;
            }

            public String getVipLevelCardImg() {
                return vipLevelCardImg;
            }

            public void setVipLevelCardImg(String vipLevelCardImg) {
                this.vipLevelCardImg = vipLevelCardImg;
            }



            @Override
            public int describeContents() {
                // 0 signals that the parcelled data contains no file descriptors. Every field here
                // is a string or an int.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the reads in the Parcel constructor one for one. If
                // the int vipLevelSort and the string upgradeMode swapped places on one side only,
                // every later value would be read from the wrong slot. Adding a field therefore
                // needs the same position in both methods.
                dest.writeString(vipLevelName);
                dest.writeInt(vipLevelSort);
                dest.writeString(upgradeMode);
                dest.writeString(discountDesc);
                dest.writeString(vipLevelCardImg);
                dest.writeString(amount);
                dest.writeInt(id);
                dest.writeString(rechargedWay);
                dest.writeString(addCustomerWay);
                dest.writeString(giftBuyWay);
                dest.writeString(defaultShow);
            }

            /**
             * Android locates this through reflection, so it must remain a public static final
             * field named CREATOR, or unparcelling a ListBean fails.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null. The caller
                    // fills it.
                    return new ListBean[size];
                }
            };
        }
    }
}

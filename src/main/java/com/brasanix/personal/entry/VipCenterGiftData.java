/*
 * Nests three levels of beans: one ResultBean names the target VIP level and its card image and
 * lists GiftPackerListBeans, and each pack has an id, name, price, saving text, its goods as
 * ListBeans, a sum and a selection flag. Nothing here computes a value, so a pack's price and
 * saving are stored as given and the getters return them unchanged.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The gift packs that buy the next VIP level.
 */
public class VipCenterGiftData {
    /**
     * Null until set, as is each nested list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String vipLevelName;
        private String vipLevelCardImg;
        private List<GiftPackerListBean> giftPackerList;

        public String getVipLevelName() {
            return vipLevelName;
        }

        public void setVipLevelName(String vipLevelName) {
            this.vipLevelName = vipLevelName;
        }

        public String getVipLevelCardImg() {
            return vipLevelCardImg;
        }

        public void setVipLevelCardImg(String vipLevelCardImg) {
            this.vipLevelCardImg = vipLevelCardImg;
        }

        public List<GiftPackerListBean> getGiftPackerList() {
            return giftPackerList;
        }

        public void setGiftPackerList(List<GiftPackerListBean> giftPackerList) {
            this.giftPackerList = giftPackerList;
        }

        /**
         * One gift pack; sum and selector sit beside the priced data and change only through their
         * setters.
         */
        public static class GiftPackerListBean {
            private int id;
            private String packageName;
            /**
             * The price is a double while saveMoney is a string, so the two cannot be compared or
             * added without parsing saveMoney.
             */
            private double packagePrice;
            private String saveMoney;
            private List<ListBean> list;
            /**
             * An int that reads 0 until setSum is called; nothing here derives it from the pack's
             * list.
             */
            private int sum;
            /**
             * False until setSelector(true); each pack keeps its own flag, so nothing in this
             * class makes the choice exclusive among packs.
             */
            private boolean selector;

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public double getPackagePrice() {
                return packagePrice;
            }

            public void setPackagePrice(double packagePrice) {
                this.packagePrice = packagePrice;
            }

            public String getSaveMoney() {
                return saveMoney;
            }

            public void setSaveMoney(String saveMoney) {
                this.saveMoney = saveMoney;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One item of a pack, with a goods code, a virtual goods code, an image string and a
             * count.
             */
            public static class ListBean {
                private String goodsCode;
                private String virtualGoodsCode;

                public String getVirtualGoodsCode() {
                    return virtualGoodsCode;
                }

                public void setVirtualGoodsCode(String virtualGoodsCode) {
                    this.virtualGoodsCode = virtualGoodsCode;
                }
                /**
                 * Held as one string; this class does not split it.
                 */
                private String imgUrls;
                /**
                 * An int count that reads 0 when never set.
                 */
                private int number;

                public String getGoodsCode() {
                    return goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public String getImgUrls() {
                    return imgUrls;
                }

                public void setImgUrls(String imgUrls) {
                    this.imgUrls = imgUrls;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }
    }
}

/*
 * Describes the server's order calculation. The same ResultBean also goes back as the body of
 * ShopApi.createOrderFromResult when coupons change, so it serves as both reply and request. The
 * result nests packages (goodsList), each with a shipping amount and item lines (packList), next
 * to couponInfo, whose datas are coupon groups. Groups and coupons also act as rows of an
 * expandable BaseQuickAdapter list: a group reports type 0 at level 0 and hands its list over as
 * sub-items, and each coupon reports type 1. Every amount is a String, and no amount is computed
 * in these classes.
 */
package com.zallalin.shop.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 订单计算结果：商品包裹、金额和可用优惠券（选择优惠券后服务端重新计算）
 */
public class CreateOrderData {
    /**
     * Stays null when the reply carries no result, so callers check it before going deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Order totals, packages and coupons of one calculation. When a coupon choice is sent back,
     * the whole bean is posted, unchanged fields included.
     */
    public static class ResultBean {
        /**
         * sign is kept as received and goes back with the bean; nothing in these classes reads or
         * builds it.
         */
        private String sign;
        /**
         * goodsAmount, shippingAmount and payAmount are text, so parse them before any arithmetic:
         * joined as strings, "9.9" and "0.1" give "9.90.1".
         */
        private String goodsAmount;
        private String shippingAmount;
        private String payAmount;
        /**
         * Each kind of discount (single item, VIP, order, coupon, freight, colonel) comes as its
         * own text field, with totalDiscounts beside them; none is derived from the others here.
         */
        private String singleItemDiscounts;
        private String vipDiscounts;
        private String orderDiscounts;
        private String couponDiscounts;
        private String freightDiscounts;
        private String colonelDiscounts;
        private String totalDiscounts;
        /**
         * The order's packages, one entry each, every entry carrying its own shipping amount and
         * item lines.
         */
        private List<GoodsListBean> goodsList;
        /**
         * Stays null when the reply omits it, so check it before reading datas.
         */
        private CouponInfoBean couponInfo;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(String shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getSingleItemDiscounts() {
            return singleItemDiscounts;
        }

        public void setSingleItemDiscounts(String singleItemDiscounts) {
            this.singleItemDiscounts = singleItemDiscounts;
        }

        public String getVipDiscounts() {
            return vipDiscounts;
        }

        public void setVipDiscounts(String vipDiscounts) {
            this.vipDiscounts = vipDiscounts;
        }

        public String getOrderDiscounts() {
            return orderDiscounts;
        }

        public void setOrderDiscounts(String orderDiscounts) {
            this.orderDiscounts = orderDiscounts;
        }

        public String getCouponDiscounts() {
            return couponDiscounts;
        }

        public void setCouponDiscounts(String couponDiscounts) {
            this.couponDiscounts = couponDiscounts;
        }

        public String getFreightDiscounts() {
            return freightDiscounts;
        }

        public void setFreightDiscounts(String freightDiscounts) {
            this.freightDiscounts = freightDiscounts;
        }

        public String getColonelDiscounts() {
            return colonelDiscounts;
        }

        public void setColonelDiscounts(String colonelDiscounts) {
            this.colonelDiscounts = colonelDiscounts;
        }

        public String getTotalDiscounts() {
            return totalDiscounts;
        }

        public void setTotalDiscounts(String totalDiscounts) {
            this.totalDiscounts = totalDiscounts;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfoBean couponInfo) {
            this.couponInfo = couponInfo;
        }

        /**
         * One package, holding its shipping amount as text and its list of item lines.
         */
        public static class GoodsListBean {
            private String packShippingAmount;
            private List<PackListBean> packList;

            public String getPackShippingAmount() {
                return packShippingAmount;
            }

            public void setPackShippingAmount(String packShippingAmount) {
                this.packShippingAmount = packShippingAmount;
            }

            public List<PackListBean> getPackList() {
                return packList;
            }

            public void setPackList(List<PackListBean> packList) {
                this.packList = packList;
            }

            /**
             * One item line. goodsCode and virtualGoodsCode are separate codes, and num and
             * sellingPrice are text like the order totals.
             */
            public static class PackListBean {
                private String goodsCode;
                private String virtualGoodsCode;
                private String goodsName;
                private String imgUrl;
                private String specifications;
                private String sellingPrice;
                private String num;
                /**
                 * isCoupons is the only int in the item line. It reads 0 when never set, so a
                 * missing value and an explicit 0 look the same.
                 */
                private int isCoupons;

                public String getGoodsCode() {
                    return goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public String getVirtualGoodsCode() {
                    return virtualGoodsCode;
                }

                public void setVirtualGoodsCode(String virtualGoodsCode) {
                    this.virtualGoodsCode = virtualGoodsCode;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public String getSellingPrice() {
                    return sellingPrice;
                }

                public void setSellingPrice(String sellingPrice) {
                    this.sellingPrice = sellingPrice;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public int getIsCoupons() {
                    return isCoupons;
                }

                public void setIsCoupons(int isCoupons) {
                    this.isCoupons = isCoupons;
                }
            }
        }

        /**
         * Summary of coupon use: discountMoney and selectCount as text, plus the grouped coupons
         * in datas.
         */
        public static class CouponInfoBean {
            private String discountMoney;
            /**
             * A count kept as text, such as "2"; Integer.parseInt is needed before arithmetic, and
             * it throws on null or empty.
             */
            private String selectCount;
            private List<DatasBean> datas;

            public String getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(String discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getSelectCount() {
                return selectCount;
            }

            public void setSelectCount(String selectCount) {
                this.selectCount = selectCount;
            }

            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            /**
             * A coupon group row. Extending AbstractExpandableItem gives it the adapter's expanded
             * flag, and implementing MultiItemEntity lets a multi-type adapter pick the group
             * layout by item type.
             */
            public static class DatasBean extends AbstractExpandableItem<DatasBean.ListBean> implements MultiItemEntity {
                private String title;
                /**
                 * The group's coupons. getSubItems returns this same list instance, so expanding a
                 * group inserts exactly these objects.
                 */
                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One coupon row inside a group; unlike DatasBean it is only typed, not
                 * expandable.
                 */
                public static class ListBean implements MultiItemEntity {
                    private String id;
                    private String ctype;
                    private String name;
                    private String money;
                    /**
                     * limit, money and status are text, like the other amounts and states in this
                     * bean.
                     */
                    private String limit;
                    private String remark;
                    private String availableDate;
                    private String status;
                    /**
                     * select is text, not a boolean, and it is posted back with the rest of
                     * ResultBean, so a change made here before calling createOrderFromResult goes
                     * out with that request.
                     */
                    private String select;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getCtype() {
                        return ctype;
                    }

                    public void setCtype(String ctype) {
                        this.ctype = ctype;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }

                    public String getLimit() {
                        return limit;
                    }

                    public void setLimit(String limit) {
                        this.limit = limit;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getAvailableDate() {
                        return availableDate;
                    }

                    public void setAvailableDate(String availableDate) {
                        this.availableDate = availableDate;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getSelect() {
                        return select;
                    }

                    public void setSelect(String select) {
                        this.select = select;
                    }

                    /**
                     * Type 1 marks a coupon row and groups use 0; a multi-type adapter tells the
                     * two kinds of row apart by these values.
                     */
                    @Override
                    public int getItemType() {
                        return 1;
                    }
                }

                /**
                 * Returns list itself instead of the inherited sub-item storage, so expanding
                 * shows the group's parsed coupons; a null or empty list gives the adapter nothing
                 * to insert.
                 */
                @Override
                public List<ListBean> getSubItems() {
                    return list;
                }
                
                /**
                 * Level 0 places groups at the top of the tree; coupons have no level because they
                 * do not expand.
                 */
                @Override
                public int getLevel() {
                    return 0;
                }
                
                /**
                 * Type 0 marks a group row, distinct from ListBean's 1.
                 */
                @Override
                public int getItemType() {
                    return 0;
                }
            }
        }
    }
}

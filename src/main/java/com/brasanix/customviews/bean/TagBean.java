/*
 * Holds one product entry for a tag: its ids, name, prices, image, type, affiliate data, optional
 * coupon details, a side string that defaults to "right", and an x/y position. Both setters clamp
 * the position into 0 to 100. toString turns the whole bean into JSON through fastjson.
 */
package com.brasanix.customviews.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class TagBean implements Serializable {
    //商品ID
    public String goodsId;
    //商品名称
    public String goodsName;
    //商品现价
    public String price;
    //商品原价
    public String marketPrice;
    //商品图片
    public String goodImg;
    //商品类型
    public String type;
    //优惠劵金额
    public String couponAmount;
    //优惠劵ID
    public String couponId;
    //优惠劵生效时间
    public String couponStartTime;
    //优惠劵失效时间
    public String couponEndTime;
    //优惠券推广链接
    public String couponShareUrl;

    //淘宝客链接ID
    public String tbkRelationId;
    //淘宝客佣金比例
    public String tkRate;
    //标签位置
    public String position = "right";

    //x轴坐标位置
    int x = 30;
    //y轴坐标位置
    int y = 25;


    public TagBean() {

    }

    /**
     * Builds an entry without a coupon, so the coupon fields and tkRate stay null, position stays
     * "right" and x/y keep 30 and 25.
     */
    public TagBean(String goodsName, String goodsId, String type,
                   String marketPrice, String price, String goodImg) {
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.type = type;
        this.marketPrice = marketPrice;  //原价
        this.price = price;
        this.goodImg = goodImg;
    }

    /**
     * Same as the shorter constructor but also fills the five coupon fields. The argument order
     * differs from the field order, so callers must match names by position.
     */
    public TagBean(String goodsName, String goodsId, String type,
                   String couponAmount, String couponId,
                   String couponStartTime, String couponEndTime, String couponShareUrl,
                   String marketPrice, String price, String goodImg) {
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.type = type;
        this.couponAmount = couponAmount; //优惠券
        this.couponId = couponId;
        this.couponStartTime = couponStartTime;
        this.couponEndTime = couponEndTime;
        this.couponShareUrl = couponShareUrl;
        this.marketPrice = marketPrice;  //原价
        this.price = price;
        this.goodImg = goodImg;
    }

    public void setX(int x) {
        // Clamps into 0 to 100 inclusive: setX(150) stores 100, setX(-5) stores 0, and setX(40)
        // stores 40.
        this.x = Math.max(Math.min(x, 100), 0);
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        // Same clamp as setX: setY(101) gives 100.
        this.y = Math.max(Math.min(y, 100), 0);
    }

    public int getY() {
        return y;
    }

    public String getTkRate() {
        return tkRate;
    }

    public void setTkRate(String tkRate) {
        this.tkRate = tkRate;
    }

    @Override
    public String toString() {
        // fastjson builds the JSON text, so logging an instance shows its values rather than an
        // identity hash.
        return JSON.toJSONString(this);
    }
}

/*
 * Describes one product as a flat mutable bean: identifiers, titles, images, several prices,
 * coupon data, promotion time windows and audit fields, nearly all held as Strings.
 * SubjectGoodData carries a list of these objects. Only three getters do more than pass the field
 * through: getIfadd turns a null or empty value into "0", and getLowMarketPrice and getMinPrice
 * turn one into an empty string. isTb is the only boolean and is written through setTb.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

public class ZallalinTbkGood{

	/**
	 * id, goodsId, itemId and numIid are separate identifier fields. This class never copies one
	 * into another, so each must be filled on its own.
	 */
	private String id;
	private String materialLibType;//商品出处
	private String couponClickUrl;//带券的点击地址

	/**
	 * 优惠券开始时间
	 */
	private String couponStartTime;

	/**
	 * 优惠券结束时间
	 */
	private String couponEndTime;

	/**
	 * 优惠券信息
	 */
	private String couponInfo;

	/**
	 * 拼团标题
	 */
	private String goodsName;

	/**
	 * 商品描述分
	 */
	private String shopDsr;

	/**
	 * 商品列表图
	 */
	private String imgUrl;

	/**
	 * 拼团价:单位：元
	 */
	private String currentSharePrice;

	/**
	 * 商品链接
	 */
	private String itemUrl;

	private String nick;
	private String cancelGoodTime;

	private String provcity;

	/**
	 * One of several price fields kept as text, along with currentSharePrice, zkFinalPrice,
	 * reservePrice, lowMarketPrice, minPrice, couponFinalPrice and shareMoney. None is derived
	 * from another here.
	 */
	private String topSharePrice;

	private String sellerId;

	/**
	 * zkFinalPrice and zkFinalPriceWap are independent; nothing copies one into the other.
	 */
	private String zkFinalPrice;

	/**
	 * A single String rather than a collection, so several images, if present, must be encoded in
	 * this text by whoever sets it.
	 */
	private String smallImages;

	/**
	 * Like every time field here (coupon, ju, presale, tmallPlay, event, shelf and audit times),
	 * this is plain text. The SubjectGoodData sample leaves the ju times blank, so callers must
	 * handle empty values before parsing.
	 */
	private String juOnlineStartTime;

	private String couponAmount;

	/**
	 * 商品主图
	 */
	private String pictUrl;

	/**
	 * picUrl and pictUrl are distinct fields with separate accessors. Setting one leaves the other
	 * untouched, so read whichever one the data actually fills.
	 */
	private String picUrl;

	/**
	 * Read through getMinPrice, which never returns null.
	 */
	private String minPrice;

	private String juPreShowEndTime;

	private String status;

	private String reservePrice;

	private String brandName;

	private String catLeafName;

	private String juPreShowStartTime;

	private String sortVal;

	private String hgoodRate;

	/**
	 * Numeric-looking text that the sample shows with decimals, such as 199999.23, so parse it as
	 * a decimal rather than an int.
	 */
	private String hpayRate30;

	private String zkFinalPriceWap;

	private String zmhVolume;

	private String ratesum;

	/**
	 * 商品id
	 */
	private String goodsId;

	private String updateBy;

	private String juPlayEndTime;

	private String shopTitle;

	private String itemId;

	private String presaleEndTime;

	private String eventEndTime;

	private String collectDbName;

	/**
	 * getLowMarketPrice replaces a null or empty value with "", so string concatenation shows
	 * nothing instead of the word null.
	 */
	private String lowMarketPrice;

	private String presaleStartTime;

	private String freeShipment;

	private String numIid;

	private String onShelfTime;

	private String catName;

	/**
	 * The field name itself begins with set, which is why its accessors are getSetGoodTime and
	 * setSetGoodTime; it is a time value, not a setter.
	 */
	private String setGoodTime;

	private String tmallPlayActivityEndTime;

	private String collectDbId;

	/**
	 * 商品类目id
	 */
	private String category;

	/**
	 * 我的拼团价单位：元
	 */
	private String shareMoney;

	private String updateTime;

	/**
	 * Defaults to false; read through isTb() and written through setTb.
	 */
	private boolean isTb;

	private String tmallPlayActivityStartTime;

	/**
	 * 评论数
	 */
	private String volume;

	private String offShelfTime;

	private String clickUrl;

	/**
	 * isShelf, isGood, isPrepay and freeShipment are flags held as Strings such as "0" or "1" in
	 * the sample. Compare them with equals; a null value matches neither.
	 */
	private String isShelf;

	/**
	 * 状态：0-付款拼团、1-入团拼团
	 */
	private String type;

	private String title;

	private String isGood;

	private String presaleDeposit;

	private String createBy;

	private String createTime;

	private String juPlayStartTime;

	private String eventStartTime;

	private String couponFinalPrice;

	/**
	 * Read only through getIfadd, which substitutes "0" for a missing value.
	 */
	private String ifadd;

	private String tkRate;

	private String couponTotalCount;

	private String userType;

	private String irfdRate;

	private String couponShareUrl;

	private String juOnlineEndTime;

	private String presaleDiscountFeeText;

	private String brandId;

	private String virtualGoodsCode;

	private String couponRemainCount;

	private String presaleTailStartTime;

	private String isPrepay;

	private String playInfo;

	private String presaleTailEndTime;

	/**
	 * Getters are alphabetical pass-throughs except getIfadd, getLowMarketPrice and getMinPrice,
	 * which substitute a default for empty input.
	 */
	public String getBrandId(){
		return brandId;
	}

	public String getBrandName(){
		return brandName;
	}

	public String getCancelGoodTime(){
		return cancelGoodTime;
	}

	public String getCatLeafName(){
		return catLeafName;
	}

	public String getCatName(){
		return catName;
	}

	public String getCategory(){
		return category;
	}

	public String getClickUrl(){
		return clickUrl;
	}

	public String getCollectDbId(){
		return collectDbId;
	}

	public String getCollectDbName(){
		return collectDbName;
	}

	public String getCouponAmount(){
		return couponAmount;
	}

	public String getCouponClickUrl(){
		return couponClickUrl;
	}

	public String getCouponEndTime(){
		return couponEndTime;
	}

	public String getCouponFinalPrice(){
		return couponFinalPrice;
	}

	public String getCouponInfo(){
		return couponInfo;
	}

	public String getCouponRemainCount(){
		return couponRemainCount;
	}

	public String getCouponShareUrl(){
		return couponShareUrl;
	}

	public String getCouponStartTime(){
		return couponStartTime;
	}

	public String getCouponTotalCount(){
		return couponTotalCount;
	}

	public String getCreateBy(){
		return createBy;
	}

	public String getCreateTime(){
		return createTime;
	}

	public String getCurrentSharePrice(){
		return currentSharePrice;
	}

	public String getEventEndTime(){
		return eventEndTime;
	}

	public String getEventStartTime(){
		return eventStartTime;
	}

	public String getFreeShipment(){
		return freeShipment;
	}

	public String getGoodsId(){
		return goodsId;
	}

	public String getGoodsName(){
		return goodsName;
	}

	public String getHgoodRate(){
		return hgoodRate;
	}

	public String getHpayRate30(){
		return hpayRate30;
	}

	public String getId(){
		return id;
	}

	/**
	 * Returns "0" for null or "", so an unset ifadd reads "0". A single space is not empty to
	 * TextUtils and comes back unchanged.
	 */
	public String getIfadd() {
		if (TextUtils.isEmpty(ifadd)) return "0";

        return ifadd;
    }

	public String getImgUrl(){
		return imgUrl;
	}

	public String getIrfdRate(){
		return irfdRate;
	}

	public String getIsGood(){
		return isGood;
	}

	public String getIsPrepay(){
		return isPrepay;
	}

	public String getIsShelf(){
		return isShelf;
	}

	public String getItemId(){
		return itemId;
	}

	public String getItemUrl(){
		return itemUrl;
	}

	public String getJuOnlineEndTime(){
		return juOnlineEndTime;
	}

	public String getJuOnlineStartTime(){
		return juOnlineStartTime;
	}

	public String getJuPlayEndTime(){
		return juPlayEndTime;
	}

	public String getJuPlayStartTime(){
		return juPlayStartTime;
	}

	public String getJuPreShowEndTime(){
		return juPreShowEndTime;
	}

	public String getJuPreShowStartTime(){
		return juPreShowStartTime;
	}

	/**
	 * The result is never null: null and "" both return "", while any other text, for example
	 * "79.00" from the sample, is returned unchanged.
	 */
	public String getLowMarketPrice() {
		if(TextUtils.isEmpty(lowMarketPrice)){
			return "";
		}
        return lowMarketPrice;
    }

	public String getMaterialLibType(){
		return materialLibType;
	}

	/**
	 * Same fallback as getLowMarketPrice. For example, a stored "0" is not empty and is returned
	 * as "0", while null returns "".
	 */
	public String getMinPrice() {
		if(TextUtils.isEmpty(minPrice)){
			return "";
		}
        return minPrice;
    }

	public String getNick(){
		return nick;
	}

	public String getNumIid(){
		return numIid;
	}

	public String getOffShelfTime(){
		return offShelfTime;
	}

	public String getOnShelfTime(){
		return onShelfTime;
	}

	public String getPicUrl(){
		return picUrl;
	}

	public String getPictUrl(){
		return pictUrl;
	}

	public String getPlayInfo(){
		return playInfo;
	}

	public String getPresaleDeposit(){
		return presaleDeposit;
	}

	public String getPresaleDiscountFeeText(){
		return presaleDiscountFeeText;
	}

	public String getPresaleEndTime(){
		return presaleEndTime;
	}

	public String getPresaleStartTime(){
		return presaleStartTime;
	}

	public String getPresaleTailEndTime(){
		return presaleTailEndTime;
	}

	public String getPresaleTailStartTime(){
		return presaleTailStartTime;
	}

	public String getProvcity(){
		return provcity;
	}

	public String getRatesum(){
		return ratesum;
	}

	public String getReservePrice(){
		return reservePrice;
	}

	public String getSellerId(){
		return sellerId;
	}

	public String getSetGoodTime(){
		return setGoodTime;
	}

	public String getShareMoney(){
		return shareMoney;
	}

	public String getShopDsr(){
		return shopDsr;
	}

	public String getShopTitle(){
		return shopTitle;
	}

	public String getSmallImages(){
		return smallImages;
	}

	public String getSortVal(){
		return sortVal;
	}

	public String getStatus(){
		return status;
	}

	public String getTitle(){
		return title;
	}

	public String getTkRate(){
		return tkRate;
	}

	public String getTmallPlayActivityEndTime(){
		return tmallPlayActivityEndTime;
	}

	public String getTmallPlayActivityStartTime(){
		return tmallPlayActivityStartTime;
	}

	public String getTopSharePrice(){
		return topSharePrice;
	}

	public String getType(){
		return type;
	}

	public String getUpdateBy(){
		return updateBy;
	}

	public String getUpdateTime(){
		return updateTime;
	}

	public String getUserType(){
		return userType;
	}

	public String getVirtualGoodsCode(){
		return virtualGoodsCode;
	}

	public String getVolume(){
		return volume;
	}

	public String getZkFinalPrice(){
		return zkFinalPrice;
	}

	public String getZkFinalPriceWap(){
		return zkFinalPriceWap;
	}

	public String getZmhVolume(){
		return zmhVolume;
	}

	/**
	 * Boolean accessor without a get prefix; it returns false until setTb(true) is called.
	 */
	public boolean isTb(){
		return isTb;
	}

	/**
	 * Setters store the argument as given, null included. Defaults for empty values come only from
	 * the three getters noted above.
	 */
	public void setBrandId(String brandId){
		this.brandId = brandId;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}

	public void setCancelGoodTime(String cancelGoodTime){
		this.cancelGoodTime = cancelGoodTime;
	}

	public void setCatLeafName(String catLeafName){
		this.catLeafName = catLeafName;
	}

	public void setCatName(String catName){
		this.catName = catName;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public void setClickUrl(String clickUrl){
		this.clickUrl = clickUrl;
	}

	public void setCollectDbId(String collectDbId){
		this.collectDbId = collectDbId;
	}

	public void setCollectDbName(String collectDbName){
		this.collectDbName = collectDbName;
	}

	public void setCouponAmount(String couponAmount){
		this.couponAmount = couponAmount;
	}

	public void setCouponClickUrl(String couponClickUrl){
		this.couponClickUrl = couponClickUrl;
	}

	public void setCouponEndTime(String couponEndTime){
		this.couponEndTime = couponEndTime;
	}

	public void setCouponFinalPrice(String couponFinalPrice){
		this.couponFinalPrice = couponFinalPrice;
	}

	public void setCouponInfo(String couponInfo){
		this.couponInfo = couponInfo;
	}

	public void setCouponRemainCount(String couponRemainCount){
		this.couponRemainCount = couponRemainCount;
	}

	public void setCouponShareUrl(String couponShareUrl){
		this.couponShareUrl = couponShareUrl;
	}

	public void setCouponStartTime(String couponStartTime){
		this.couponStartTime = couponStartTime;
	}

	public void setCouponTotalCount(String couponTotalCount){
		this.couponTotalCount = couponTotalCount;
	}

	public void setCreateBy(String createBy){
		this.createBy = createBy;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public void setCurrentSharePrice(String currentSharePrice){
		this.currentSharePrice = currentSharePrice;
	}

	public void setEventEndTime(String eventEndTime){
		this.eventEndTime = eventEndTime;
	}

	public void setEventStartTime(String eventStartTime){
		this.eventStartTime = eventStartTime;
	}

	public void setFreeShipment(String freeShipment){
		this.freeShipment = freeShipment;
	}

	public void setGoodsId(String goodsId){
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName){
		this.goodsName = goodsName;
	}

	public void setHgoodRate(String hgoodRate){
		this.hgoodRate = hgoodRate;
	}

	public void setHpayRate30(String hpayRate30){
		this.hpayRate30 = hpayRate30;
	}

	public void setId(String id){
		this.id = id;
	}

	/**
	 * Passing null or "" here still makes getIfadd return "0".
	 */
	public void setIfadd(String ifadd){
		this.ifadd = ifadd;
	}

	public void setImgUrl(String imgUrl){
		this.imgUrl = imgUrl;
	}

	public void setIrfdRate(String irfdRate){
		this.irfdRate = irfdRate;
	}

	public void setIsGood(String isGood){
		this.isGood = isGood;
	}

	public void setIsPrepay(String isPrepay){
		this.isPrepay = isPrepay;
	}

	public void setIsShelf(String isShelf){
		this.isShelf = isShelf;
	}

	public void setIsTb(boolean isTb){
	}

	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	public void setItemUrl(String itemUrl){
		this.itemUrl = itemUrl;
	}

	public void setJuOnlineEndTime(String juOnlineEndTime){
		this.juOnlineEndTime = juOnlineEndTime;
	}

	public void setJuOnlineStartTime(String juOnlineStartTime){
		this.juOnlineStartTime = juOnlineStartTime;
	}

	public void setJuPlayEndTime(String juPlayEndTime){
		this.juPlayEndTime = juPlayEndTime;
	}

	public void setJuPlayStartTime(String juPlayStartTime){
		this.juPlayStartTime = juPlayStartTime;
	}

	public void setJuPreShowEndTime(String juPreShowEndTime){
		this.juPreShowEndTime = juPreShowEndTime;
	}

	public void setJuPreShowStartTime(String juPreShowStartTime){
		this.juPreShowStartTime = juPreShowStartTime;
	}

	/**
	 * Null is accepted here; getLowMarketPrice turns it into "".
	 */
	public void setLowMarketPrice(String lowMarketPrice){
		this.lowMarketPrice = lowMarketPrice;
	}

	public void setMaterialLibType(String materialLibType){
		this.materialLibType = materialLibType;
	}

	public void setMinPrice(String minPrice){
		this.minPrice = minPrice;
	}

	public void setNick(String nick){
		this.nick = nick;
	}

	public void setNumIid(String numIid){
		this.numIid = numIid;
	}

	public void setOffShelfTime(String offShelfTime){
		this.offShelfTime = offShelfTime;
	}

	public void setOnShelfTime(String onShelfTime){
		this.onShelfTime = onShelfTime;
	}

	public void setPicUrl(String picUrl){
		this.picUrl = picUrl;
	}

	public void setPictUrl(String pictUrl){
		this.pictUrl = pictUrl;
	}

	public void setPlayInfo(String playInfo){
		this.playInfo = playInfo;
	}

	public void setPresaleDeposit(String presaleDeposit){
		this.presaleDeposit = presaleDeposit;
	}

	public void setPresaleDiscountFeeText(String presaleDiscountFeeText){
		this.presaleDiscountFeeText = presaleDiscountFeeText;
	}

	public void setPresaleEndTime(String presaleEndTime){
		this.presaleEndTime = presaleEndTime;
	}

	public void setPresaleStartTime(String presaleStartTime){
		this.presaleStartTime = presaleStartTime;
	}

	public void setPresaleTailEndTime(String presaleTailEndTime){
		this.presaleTailEndTime = presaleTailEndTime;
	}

	public void setPresaleTailStartTime(String presaleTailStartTime){
		this.presaleTailStartTime = presaleTailStartTime;
	}

	public void setProvcity(String provcity){
		this.provcity = provcity;
	}

	public void setRatesum(String ratesum){
		this.ratesum = ratesum;
	}

	public void setReservePrice(String reservePrice){
		this.reservePrice = reservePrice;
	}

	public void setSellerId(String sellerId){
		this.sellerId = sellerId;
	}

	public void setSetGoodTime(String setGoodTime){
		this.setGoodTime = setGoodTime;
	}

	public void setShareMoney(String shareMoney){
		this.shareMoney = shareMoney;
	}

	public void setShopDsr(String shopDsr){
		this.shopDsr = shopDsr;
	}

	public void setShopTitle(String shopTitle){
		this.shopTitle = shopTitle;
	}

	public void setSmallImages(String smallImages){
		this.smallImages = smallImages;
	}

	public void setSortVal(String sortVal){
		this.sortVal = sortVal;
	}

	public void setStatus(String status){
		this.status = status;
	}

	/**
	 * Writes the isTb field that isTb() returns.
	 */
	public void setTb(boolean tb){
		isTb = tb;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setTkRate(String tkRate){
		this.tkRate = tkRate;
	}

	public void setTmallPlayActivityEndTime(String tmallPlayActivityEndTime){
		this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
	}

	public void setTmallPlayActivityStartTime(String tmallPlayActivityStartTime){
		this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
	}

	public void setTopSharePrice(String topSharePrice){
		this.topSharePrice = topSharePrice;
	}

	/**
	 * Accepts any text, not only the two states described on the field.
	 */
	public void setType(String type){
		this.type = type;
	}

	public void setUpdateBy(String updateBy){
		this.updateBy = updateBy;
	}

	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public void setVirtualGoodsCode(String virtualGoodsCode){
		this.virtualGoodsCode = virtualGoodsCode;
	}

	/**
	 * Volume arrives as text. A caller needing a count must parse it and handle blank or null
	 * values, which would fail integer parsing.
	 */
	public void setVolume(String volume){
		this.volume = volume;
	}

	public void setZkFinalPrice(String zkFinalPrice){
		this.zkFinalPrice = zkFinalPrice;
	}

	public void setZkFinalPriceWap(String zkFinalPriceWap){
		this.zkFinalPriceWap = zkFinalPriceWap;
	}

	/**
	 * Like every setter here, this neither trims nor validates the text it stores.
	 */
	public void setZmhVolume(String zmhVolume){
		this.zmhVolume = zmhVolume;
	}
}

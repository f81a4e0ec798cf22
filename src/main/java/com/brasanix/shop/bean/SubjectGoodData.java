package com.brasanix.shop.bean;

import java.util.List;

public class SubjectGoodData{

	/**
	 * brandId : 0
	 * brandName :
	 * cancelGoodTime :
	 * catLeafName : 店铺管理
	 * catName : 店铺管理
	 * category : 50023718
	 * collectDbId :
	 * collectDbName :
	 * createBy : admin
	 * createTime : 2017-10-07 14:35:34
	 * freeShipment : 0
	 * hpayRate30 : 199999.23
	 * id : 1
	 * irfdRate : 0
	 * isGood : 0
	 * isPrepay : 0
	 * isShelf : 1
	 * juOnlineEndTime :
	 * juOnlineStartTime :
	 * juPlayEndTime :
	 * juPlayStartTime :
	 * juPreShowEndTime :
	 * juPreShowStartTime :
	 * lowMarketPrice : 79.00
	 * minPrice : 0
	 * reservePrice : 170
	 * shopDsr : 4728
	 * tkRate : 0
	 * tmallPlayActivityEndTime :
	 * tmallPlayActivityStartTime :
	 * totalShopNum : 0
	 * type : null
	 * updateBy : null
	 * updateTime : 2017-10-07 14:35:34
	 */

	private List<ZallalinTbkGood> result;

	/**
	 * The accessors are named subjectData but read and write the field result. Renaming either
	 * side alone changes which name a mapper binds.
	 */
	public List<ZallalinTbkGood> getSubjectData() {
		return result;
	}

	public void setSubjectData(List<ZallalinTbkGood> subjectData) {
		this.result = subjectData;
	}

}

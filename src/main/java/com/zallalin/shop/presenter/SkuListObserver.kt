/*
 * Converts a zero-buy SKU list response into a ProductStorage object for the product details view,
 * copying each SKU field by field into a new bean.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ProductStorage
import com.brasanix.shop.bean.ZeroSkuListData
import java.net.UnknownHostException

class SkuListObserver internal constructor(private val presenter: ZeroBuyPresenter) :
    BaseSubscriber<ZeroSkuListData>() {

    override fun onNext(t: ZeroSkuListData?) {
        // A fresh container is built for every response. It is sent even when the result or its
        // SKU list is null, in which case the view gets an empty list.
        val skuData = ProductStorage()
        val skuBeanList = ArrayList<ProductStorage.ResultBean>()
        t?.result?.meetaoZerobuyGoodsSkuVOList?.let {
            for (item in it) {
                val skuBean = ProductStorage.ResultBean()
                skuBean.setImgUrl(item.goodsImg)
                skuBean.setVirtualGoodsCode(item.virtualGoodsCode)
                // Both flags are set to the same constants for every SKU and are not read from the
                // response.
                skuBean.setIsOut("0")
                // Price and stock are turned into text with toString() before being stored.
                skuBean.setPrice(item.goodsPrice.toString())
                skuBean.setInventory(item.goodsStock.toString())
                skuBean.setIsKill("1")
                skuBean.setGoodsCode(item.goodsCode)
                skuBean.setSpecifications(item.goodsSpecifications)
                // Beans keep the order of the source list, so three SKUs give three beans in that
                // same order.
                skuBeanList.add(skuBean)
            }
        }
        skuData.result = skuBeanList
        presenter.view?.onProductStorageRefreshed(skuData)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        if (e is UnknownHostException) {
            presenter.view?.onError("网络错误")
        } else e?.message?.let { presenter.view?.onError(it) }
    }
}

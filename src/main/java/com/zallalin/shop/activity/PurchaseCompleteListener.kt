/*
 * Handles the purchase popup's confirm action on the product page. It reads state from the
 * shopping-cart popup on each access, then either stops with a toast, adds a flash-sale item to
 * the cart, loads a seckill order or places a zero-price purchase through the presenter.
 */
package com.zallalin.shop.activity

import com.fensato.www.listener.CompleteListener
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R

/**
 * 购买完成监听，有购买或加入购物车的动作
 */
internal class PurchaseCompleteListener(private val activity: ProductDetailsActivity) : CompleteListener {

    override fun complete() {
        // When the popup marks the goods as withdrawn ("1"), only a toast is shown and the popup
        // stays open.
        val code = activity.getShoppingCartPopWindow()?.isOut2
        if (code == "1") {// 下架
            ToastUtils.showToast(activity.getString(R.string.the_commodity_has_been_pulled_from_the_shelves))
            return
        }

        // 传入的参数
        val goodcode = activity.getShoppingCartPopWindow()?.goodsCode
        val num = activity.getShoppingCartPopWindow()?.num
        val j = activity.shouldRefresh
        // With shouldRefresh set, the popup's isKill() chooses between addToCart with its virtual
        // and kill codes and a presenter order request. Either way, activity.isKill records which
        // path ran.
        if (j) {
            activity.getShoppingCartPopWindow()?.dismissWithAnimation()
            val isKill = activity.getShoppingCartPopWindow()?.isKill()
            if (isKill!!) {
                activity.isKill = true
                val s = activity.getShoppingCartPopWindow()!!.virtualGoodsCode2
                activity.addToCart(s, goodcode!!, num!!, activity.getShoppingCartPopWindow()!!.killCode2)
            } else {
                val goodinfo = activity.buildSeckillOrderJson(goodcode!!, num!!)
                activity.isKill = false
                activity.presenter?.loadGoodsInfo(goodinfo)
            }
        } else {

            activity.getShoppingCartPopWindow()?.dismissWithAnimation()
            // An empty goods code falls back to the page's webUrl as the identifier sent to
            // addZeroBuy.
            activity.presenter?.addZeroBuy(if (goodcode!!.isEmpty()) activity.webUrl.toString() else goodcode, num!!)
        }


    }
}

package com.zallalin.shop.activity

import com.fensato.www.listener.CompleteListener
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R

/**
 * 购买完成监听，有购买或加入购物车的动作
 */
internal class PurchaseCompleteListener(private val activity: ProductDetailsActivity) : CompleteListener {

    override fun complete() {
        // An isOut2 value of "1" means the goods are off the shelves. Returning here leaves the
        // cart dialog open and sends no request.
        val code = activity.shoppingCart?.isOut2
        if (code == "1") {// 下架
            ToastUtils.showToast(activity.getString(R.string.the_commodity_has_been_pulled_from_the_shelves))
            return
        }

        // 传入的参数
        val goodcode = activity.shoppingCart?.goodsCode
        val num = activity.shoppingCart?.num
        val j = ProductDetailsActivity.isShouldRefresh(activity)
        // When j is true, the dialog is dismissed and the kill or non-kill path is chosen from
        // isKill().
        if (j) {
            activity.shoppingCart?.dismissWithAnimation()
            val isKill = activity.shoppingCart?.isKill()
            if (isKill!!) {
                ProductDetailsActivity.setIsKill(activity, true)
                val s = activity.shoppingCart!!.virtualGoodsCode
                // The kill path adds the virtual goods code and kill code to the cart.
                ProductDetailsActivity.addToCartRequest(activity, s, goodcode!!, num!!, activity.shoppingCart!!.killCode)
            } else {
                val goodinfo = ProductDetailsActivity.buildSeckillOrderFor(activity, goodcode!!, num!!)
                ProductDetailsActivity.setIsKill(activity, false)
                ProductDetailsActivity.getPresenter(activity)?.loadGoodsInfo(goodinfo)
            }
        } else {

            activity.shoppingCart?.dismissWithAnimation()
            // An empty goods code falls back to the product id.
            ProductDetailsActivity.getPresenter(activity)?.addZeroBuy(if (goodcode!!.isEmpty()) ProductDetailsActivity.getProductId(activity).toString() else goodcode, num!!)
        }


    }
}

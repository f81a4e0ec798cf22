/*
 * Opens a goods card's product from the article preview when action 1 fires, passing the coupon,
 * share URL and rate fields to startTmProduct.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.startTmProduct
import com.melreza.editor.element.GoodsInputActionListener
import com.melreza.editor.element.GoodsInputItem

class TbGoodsClickListener(private val activity: ArticlePreviewActivity): GoodsInputActionListener {
    override fun onAction(action: Int, goodsWeight: GoodsInputItem) {
        if (1 == action) {
            val bean = goodsWeight.goodsBean
            // An id that contains an underscore is cut to the part before the first underscore, so
            // 123_45 opens product 123.
            if (bean.id.contains("_")) {
                val sId = bean.id.split("_")
                if (sId.isNotEmpty()) {
                    activity.startTmProduct(
                        sId[0],bean.couponAmount, bean.counponStartTime, bean.counponEndTime, bean.shareUrl, bean.tkRate
                    )
                }
            } else {
                activity.startTmProduct(
                    bean.id,bean.couponAmount, bean.counponStartTime,
                    bean.counponEndTime,
                    bean.shareUrl,
                    bean.tkRate)
            }
        }
    }
}

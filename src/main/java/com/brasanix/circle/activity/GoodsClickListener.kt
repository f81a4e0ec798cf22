/*
 * Opens the product details route from a goods card in the article preview and passes the goods id
 * as proId.
 */
package com.brasanix.circle.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.melreza.editor.element.GoodsActionListener
import com.melreza.editor.element.GoodsItem

class GoodsClickListener(private val activity: ArticlePreviewActivity): GoodsActionListener {
    override fun onAction(action: Int, goodsWeight: GoodsItem) {
        // Only action 1 navigates; every other action code is ignored.
        if (action == 1) {
            val bean = goodsWeight.goods
            ARouter.getInstance().build("/mall/shop/product/details")
                .withSerializable("proId", bean.id)
                .navigation(activity)
        }
    }
}

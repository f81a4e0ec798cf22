/*
 * Handles a tap on a linked goods item. The view's tag gives the item's index in goodsList. If the
 * intent carries a non-empty postId, the tap is first reported through submitContent with the type
 * "note". A type "0" item then opens the in-app product details route, and any other type opens
 * the external product with its coupon and rate fields.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.startTmProduct
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.tools.ClickHelper

class PostTagGoodsClickListener(
    private val tagActivity: PostTagActivity,
    private val goodsList: List<LinkGoods>
) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The tag must be an Int within goodsList's range. A null view or a missing tag throws at
        // this cast.
        val position = v?.tag as Int
        val proId = goodsList[position].code
        val item = goodsList[position]
        if (item.type == "0") {
            // type "0": open the in-app product page
            val postId = tagActivity.intent.getStringExtra("postId")
            if (postId != null && !TextUtils.isEmpty(postId)) {
                tagActivity.mPresenter?.submitContent(postId, proId, "note")
            }

            ARouter.getInstance().build("/mall/shop/product/details")
                    .withSerializable("proId", proId)
                    .navigation(tagActivity)
        } else {
            // otherwise open the external product with its coupon data
            val postId = tagActivity.intent.getStringExtra("postId")
            if (postId != null && !TextUtils.isEmpty(postId)) {
                tagActivity.mPresenter?.submitContent(postId, proId, "note")
            }

            tagActivity.startTmProduct(item.code, item.couponAmount, item.couponStartTime,
                item.couponEndTime, item.couponShareUrl,
                item.tkRate, item.tbkRelationId)
        }
    }
}

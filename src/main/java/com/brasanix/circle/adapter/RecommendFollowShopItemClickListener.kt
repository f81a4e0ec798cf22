/*
 * Opens product details for a tapped shared product in the follow list. It passes virtualGoodsCode
 * from shop.beans at the tapped position as the serializable "proId" extra through the route
 * "/mall/shop/product/details".
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.FollowShopBean

/**
 * 关注列表装载的分享商品 item 点击监听
 */
internal class RecommendFollowShopItemClickListener(private val shop : RecommendFollowShop) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        ARouter.getInstance().build("/mall/shop/product/details")
                .withSerializable("proId", shop.beans[position].virtualGoodsCode)
                .navigation(shop.context)
    }

}

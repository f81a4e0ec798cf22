/*
 * Binds a single horizontal row of category icons plus a pager indicator that follows the row's
 * scroll. The icon list is fixed at construction and handed to one reused ItemShopHotAdapter on
 * each bind. The scroll listener adds up horizontal movement and reports it to the indicator as a
 * fraction of scrollRatio.
 */
package com.zallalin.shop.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.customviews.PagerIndicatorView
import com.zallalin.shop.R
import com.zallalin.shop.bean.ShopHomeIconBean
import com.zallalin.shop.display.ScreenUtils

class ShopHotTypeNewsAdapter(
        context: Activity,
        layoutHelper: LayoutHelper,
        viewTypeItem: Int,
        goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>) : BaseDelegateAdapter(context, layoutHelper, R.layout.item_shop_mall_recycler, 1, viewTypeItem) {
    private val activity = context
    private val goodsCategory = goodsCategory
    private var spanCount = 1
    /**
     * Each icon slot is a fifth of the screen width, so 1080px gives 216px.
     */
    private val iconSpacing = (ScreenUtils.getScreenWidth(activity) * 0.2f).toInt()
    private val itemAdapter = ItemShopHotAdapter()
    private var itemCount2 = goodsCategory.size
    /**
     * The row's scroll range: the icons beyond the five that fit, each iconSpacing wide.
     */
    var scrollRatio = (itemCount2 - 5) * iconSpacing.toFloat()
        private set


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHitRecy = holder.getView<RecyclerView>(R.id.item_mall_hot_recycler)
        val mIndicatorView = holder.getView<PagerIndicatorView>(R.id.item_mall_hot_recycler_pager_indicator)
        // The indicator is hidden for 0 to 5 icons and for exactly 10, and shown otherwise, for
        // example with 7 icons.
        if (itemCount2 in 0..5) {
            mIndicatorView.visibility = View.GONE
        } else if (itemCount2 == 10) {
            mIndicatorView.visibility = View.GONE
        } else {
            mIndicatorView.visibility = View.VISIBLE
        }
        val layoutManager = GridLayoutManager(activity, spanCount)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        mHitRecy.layoutManager = layoutManager
        itemAdapter.setData(goodsCategory, activity, getItemClickListener())
        mHitRecy.adapter = itemAdapter
        // The same RecyclerView can be rebound, so old listeners are cleared first; otherwise
        // several listeners would pile up, each moving the indicator.
        mHitRecy.clearOnScrollListeners()
        mHitRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalDx = 0f

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports a zero-delta scroll after layout, which resets the running
                // total to 0.
                if (0 == dx && 0 == dy) {
                    totalDx = 0f
                }
                totalDx += dx
                // With 8 icons at 216px, scrollRatio is 648, so a total of 324px puts the
                // indicator at 0.5.
                mIndicatorView.setIndicatorScrollX(totalDx / scrollRatio)
            }
        })
    }

    /**
     * Passes the colour string on to the shared item adapter, which applies it to its items.
     */
    fun setItemColor(color: String) {
        itemAdapter.setTextColor2(color)
    }
}

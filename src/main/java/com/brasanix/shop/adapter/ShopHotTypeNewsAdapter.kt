/*
 * Shows a single-item delegate block holding a horizontally scrolling grid of category icons above
 * a page indicator. updateLayout works out the number of rows from the icon count and how many
 * pixels the inner list can scroll, treating each column as a fifth of the screen width. Until
 * updateLayout runs, spanCount stays 1 and scrollRange stays 0. onBindViewHolder turns a
 * GridLayoutManager horizontal and gives the icons and click listener to the shared
 * ItemShopHotAdapter. It then turns the summed horizontal scroll into a fraction of scrollRange
 * for the indicator. setColor passes a text colour on to that inner adapter.
 */
package com.brasanix.shop.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.customviews.PagerIndicatorView
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShopHomeIconBean
import com.brasanix.shop.util.DisplayUtils

class ShopHotTypeNewsAdapter(
        private val context: Activity,
        layoutHelper: LayoutHelper,
        offset: Int,
        private var goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>
) : BaseDelegateAdapter(context, layoutHelper, R.layout.item_shop_mall_recycler, 1, offset) {
    /**
     * 一行最多5个
     *  10 2行
     */
    private val itemWidth = (DisplayUtils.getDisplayWidth(context) * 0.2f).toInt()
    private var itemCount = goodsCategory.size //背景类型分类数量
    private var spanCount = 1 //行数
    private var itemAdapter: ItemShopHotAdapter = ItemShopHotAdapter()

    //内部滚动范围
    private var pageCount = 0
    private var scrollRange = 0f

    fun setColor(color: String) {
        itemAdapter.setTextColor2(color)
    }

    fun getScrollRange(): Float {
        return scrollRange
    }

    /**
     * 更新布局
     */
    fun updateLayout() {
        itemCount = goodsCategory.size
        // Examples: 8 icons give 1 row, 14 icons give 2 rows, and 22 or more give 0.
        spanCount = if (itemCount in 0..9) 1 else if (itemCount in 10..21) 2 else 0
        // Counts the columns hidden beyond the five that are visible. With 8 icons in 1 row that
        // is 8-5=3. With 15 icons in 2 rows it is 15/2-5+15%2 = 7-5+1 = 3.
        pageCount = if (spanCount == 1) itemCount - 5 else if (spanCount == 2) itemCount / 2 - 5 + itemCount % 2 else itemCount - 5
        // Turns hidden columns into pixels. On a 1080px-wide screen itemWidth is 216, so 3 hidden
        // columns give 648.
        scrollRange = pageCount.toFloat() * itemWidth
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_mall_hot_recycler)
        val indicator = holder.getView<PagerIndicatorView>(R.id.item_mall_hot_recycler_pager_indicator)
        // The indicator is hidden for at most five icons, which fill one row, or exactly ten,
        // which fill two rows of five. Any other count shows it.
        if (itemCount in 0..5) {
            indicator.visibility = View.GONE
        } else if (itemCount == 10) {
            indicator.visibility = View.GONE
        } else {
            indicator.visibility = View.VISIBLE
        }
        //设置水平滚动
        val manager: LinearLayoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollHorizontally(): Boolean {
                return super.canScrollHorizontally()
            }
        }
        manager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = manager
        itemAdapter.setData(goodsCategory, context, itemClickListener)
        recyclerView.adapter = itemAdapter
        // Clearing first keeps listeners from piling up when the same holder is bound again.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mScrolledX = 0f
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // RecyclerView reports a zero delta after a layout pass, and that restarts the
                // running sum from the beginning.
                if (dx == 0 && dy == 0) {
                    mScrolledX = 0f
                }
                mScrolledX += dx.toFloat()
                // Example: after 324px of a 648px range, the indicator gets 0.5.
                indicator.setIndicatorScrollX(mScrolledX / getScrollRange())
            }
        })
    }
}

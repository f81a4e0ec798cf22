/*
 * Bottom-docked dialog that lists recommended goods for a live session and passes taps back to the
 * context when it is a LiveActivity. The views come from the layout set in onCreate, so the
 * setters, showGoods, appendGoods and setLoadMoreListener need the dialog to be created first, for
 * example after show(). showGoods replaces the whole list or switches to the empty state.
 * appendGoods adds a page and turns load-more off when a page comes back empty. goodCount is kept
 * apart from the list and only changes to a positive value.
 */
package com.brasanix.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasanix.shop.R
import com.brasanix.shop.adapter.RecommendListAdapter
import com.brasanix.shop.bean.LiveSellData
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import kotlinx.android.synthetic.main.dialog_recommend_list.*

class RecommendListDiaLog(private val mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    private var adapter = RecommendListAdapter()
    private var goodCount = 0


    // With any context other than a LiveActivity, every listener below does nothing.
    private fun initViews() {
        dialog_recycler.layoutManager = LinearLayoutManager(mContext)
        dialog_recycler.adapter = adapter
        tv_join.setOnClickListener {
            if (mContext is LiveActivity) {
                mContext.onJoin()
            }
        }
        // The head image and the name both call onCancelClickListener.
        iv_live_head.setOnClickListener {
            if (mContext is LiveActivity) {
                mContext.onCancelClickListener()
            }
        }
        tv_live_name.setOnClickListener {
            if (mContext is LiveActivity) {
                mContext.onCancelClickListener()
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (mContext is LiveActivity) {
                // Only the buy button and the content area of a row call onClickRecommendBuy, with
                // that row's adapter position.
                if (view.id == R.id.item_recommend_buy || view.id == R.id.item_recommend_content) {
                    mContext.onClickRecommendBuy(position)
                }
            }

        }
    }


    fun setLiveName(liveName: String) {
        tv_live_name.text = liveName
    }

    fun setJoinText(textJoin: String) {
        tv_join.text = textJoin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend_list)
        initViews()
    }

    override fun show() {
        super.show()
        // mContext must be an Activity, or this cast throws ClassCastException.
        val my_dialog = (mContext as Activity).windowManager
        val d = my_dialog.getDefaultDisplay()

        // Runs after super.show() so the window exists. It docks the dialog at the bottom and
        // makes it as wide as the display.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.getAttributes()
        lp.width = d.getWidth()
        window!!.setAttributes(lp)

    }

    /**
     * 获得商品数量
     */
    fun getGoodCount(): Int {
        return goodCount
    }


    fun appendGoods(data: List<LiveSellData.ResultBean>) {
        // Ends the loading state before deciding whether another page may be requested.
        adapter.loadMoreComplete()
        // An empty page means there are no more pages, so load-more is disabled.
        if (data.isEmpty()) {
            adapter.setEnableLoadMore(false)
        } else {
            adapter.setEnableLoadMore(true)
            adapter.addData(data)
        }

    }

    fun showGoods(data: List<LiveSellData.ResultBean>) {
        if (data.isEmpty()) {
            // An empty list hides the recycler and shows the empty text and image instead.
            tv_empty.setVisibility(View.VISIBLE)
            empty_baseimg.setVisibility(View.VISIBLE)
            dialog_recycler.setVisibility(View.GONE)
            adapter.setEnableLoadMore(false)
        } else {
            tv_empty.setVisibility(View.GONE)
            empty_baseimg.setVisibility(View.GONE)
            dialog_recycler.setVisibility(View.VISIBLE)
            adapter.setNewData(data)
        }

    }

    fun setLoadMoreListener(requestLoadMoreListener: BaseQuickAdapter.RequestLoadMoreListener) {
        // Binds paging to dialog_recycler, so call it after onCreate.
        adapter.setOnLoadMoreListener(requestLoadMoreListener, dialog_recycler)
    }

    fun setGoodCount(goodCountStr: Int) {
        // Zero or negative values are ignored. For example, setGoodCount(0) after setGoodCount(5)
        // leaves 5.
        if (goodCountStr > 0) {
            goodCount = goodCountStr
        }
    }

    fun setGoodNum(goodNum: String) {
        tv_live_good_num.text = goodNum
    }


    fun loadHeadImage(compereHeadImgUrl: String) {
        // Requests the head image resized to 100dp square in pixels. A line color shows while it
        // loads and if it fails.
        Glide.with(mContext).load(ImageUrlUtils.getResizedImageUrl(compereHeadImgUrl, DensityUtils.dp2px(mContext, 100f), DensityUtils.dp2px(mContext, 100f)))
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .fitCenter()
                .centerCrop()
                .into(iv_live_head)

    }


}

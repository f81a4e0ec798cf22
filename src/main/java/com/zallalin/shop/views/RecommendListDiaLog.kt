/*
 * A dialog that shows a paged list of live-sale items through RecommendListAdapter and a header
 * with the host's name, image, item count and join text. onCreate sets the layout and gives the
 * join text, head image, name and adapter children their own listener objects, each holding this
 * dialog. showLiveSellData sets the first page, and appendLiveSellData adds the pages that follow.
 * The synthetic view properties resolve only after setContentView, so the setters,
 * setLoadMoreListener and loadHeadImage must run after the dialog has been created, for example
 * after show().
 */
package com.zallalin.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.adapter.RecommendListAdapter
import com.brasanix.shop.bean.LiveSellData
import kotlinx.android.synthetic.main.dialog_recommend_list.*

class RecommendListDiaLog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    private val context: Context = mContext

    // Gives the listener classes access to the context the dialog was built with.
    fun contextOf(): Context = context
    private val adapter = RecommendListAdapter()
    // Written only through setLiveId, so it stays 0 until a positive id is given.
    var liveId: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend_list)
        initViews()
    }

    private fun initViews() {
        dialog_recycler.layoutManager = LinearLayoutManager(context)
        dialog_recycler.adapter = adapter
        tv_join.setOnClickListener(RecommendGoLiveListener(this))
        iv_live_head.setOnClickListener(RecommendGoLiveButtonListener(this))
        tv_live_name.setOnClickListener(RecommendGoLiveIconListener(this))
        adapter.setOnItemChildClickListener(RecommendItemChildClickListener(this))
    }

    // The window is changed after super.show(), once it exists. The cast requires the dialog to be
    // built with an Activity context.
    override fun show() {
        super.show()
        val m = (context as Activity).windowManager
        val d = m.defaultDisplay  //为获取屏幕宽、高
        window!!.setGravity(Gravity.BOTTOM)  //设置位置
        val p = window!!.attributes  //获取对话框当前的参数值
        // Sets the dialog width to the display width in pixels. BOTTOM gravity then places it
        // along the bottom edge.
        p.width = d.width    //宽度设置为屏幕
        window!!.attributes = p
    }

    // For an empty list, this shows the placeholder text and image, hides the list and turns
    // load-more off. Otherwise setNewData replaces the adapter's rows.
    fun showLiveSellData(data: List<LiveSellData.ResultBean>) {
        if (data.isEmpty()) {
            tv_empty.visibility = View.VISIBLE
            empty_baseimg.visibility = View.VISIBLE
            dialog_recycler.visibility = View.GONE
            adapter.setEnableLoadMore(false)
        } else {
            tv_empty.visibility = View.GONE
            empty_baseimg.visibility = View.GONE
            dialog_recycler.visibility = View.VISIBLE
            adapter.setNewData(data)
        }
    }

    // loadMoreComplete runs first so the adapter leaves its loading state. An empty page ends
    // paging, and a non-empty page appends its rows and keeps paging on.
    fun appendLiveSellData(data: List<LiveSellData.ResultBean>) {
        adapter.loadMoreComplete()
        if (data.isEmpty()) {
            adapter.setEnableLoadMore(false)
        } else {
            adapter.setEnableLoadMore(true)
            adapter.addData(data)
        }
    }

    fun setLoadMoreListener(requestLoadMoreListener: BaseQuickAdapter.RequestLoadMoreListener) {
        adapter.setOnLoadMoreListener(requestLoadMoreListener, dialog_recycler)
    }

    // Ignores zero and negative ids, so setLiveId(5) followed by setLiveId(0) leaves liveId at 5.
    fun setLiveId(liveId: Int) {
        if (liveId > 0) {
            this.liveId = liveId
        }
    }

    fun setLiveName(liveName: String) {
        tv_live_name.text = liveName
    }

    fun setGoodNum(goodNum: String) {
        tv_live_good_num.text = goodNum
    }

    fun setJoinText(textJoin: String) {
        tv_join.text = textJoin
    }

    // Passes 100dp, converted to pixels, as both sizes to ImageUrlUtils.getImageUrl. It uses a
    // colour as the placeholder and the error image, center-crops the result and loads it without
    // animation.
    fun loadHeadImage(compereHeadImgUrl: String) {
        val request = Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(compereHeadImgUrl, DensityUtils.dpToPx(context, 100f), DensityUtils.dpToPx(context, 100f)))
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.centerCrop()
        request.dontAnimate()
        request.into(iv_live_head)
    }

}

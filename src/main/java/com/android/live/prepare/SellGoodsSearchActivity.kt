/*
 * Lets the user pick goods for a live session and submit them in the order they were picked.
 * initView reads the count and live id from the intent, then wires the list and the menu title.
 * initData asks the presenter for the goods, and showSellSearchSuccess numbers the goods already
 * added. Each tap assigns or clears an order number, keeping mNumber and the menu label in step. A
 * removal is sent at once through removeSellShop, while the menu click sends every id through
 * addSellShop, and success closes the screen with result 200.
 */
package com.android.live.prepare

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.android.live.R
import com.android.live.adapter.SellGoodsSearchAdapter
import com.android.live.bean.SellSearchBean
import com.android.live.mvp.model.SellGoodsModel
import com.android.live.mvp.presenter.SellGoodsPresenter
import com.android.live.mvp.viewI.SellGoodsViewI
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.miteria.common.utils.LogUtils
import com.brasanix.customviews.DLTitleBar
import com.brasanix.customviews.dialog.BaseLoadingDialog
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.ToastUtils
import kotlinx.android.synthetic.main.activity_search_sellgoods.*

class SellGoodsSearchActivity : ZmtMvpActivity<SellGoodsModel, SellGoodsViewI, SellGoodsPresenter>(), SellGoodsViewI {
    override fun getTitleBarView(): TitleBar? = null

    override fun getLoadSirView(): Any? {
        return rvContent
    }

    var mLoading: BaseLoadingDialog? = null
    override fun getLayoutUI(): Int {
        return R.layout.activity_search_sellgoods
    }

    override fun initData() {
        showLoading()
        val mPresent = mPresenter
        // The request uses the stored user id and the live id taken from the intent.
        mPresent?.searchSell(AppPrefs.getString("userID"), mLiveId)
    }

    override fun initView() {
        mNumber = intent.getIntExtra("number", 0)
        mLiveId = intent.getStringExtra("liveId")
        setClick()
        menuText = titleBar.tvMenuTitle
        if (mNumber > 0) {
            menuText?.setTextColor(resources.getColor(R.color.color_fe2c40))
        } else {
            menuText?.setTextColor(resources.getColor(R.color.color_cccccc))
        }
        menuText?.setText("确定($mNumber)")
        rvContent.layoutManager = LinearLayoutManager(this)
        mAdapter = SellGoodsSearchAdapter()
        rvContent.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SellSearchBean.ResultBean.ListBean
            // Goods with status 0 cannot be selected or unselected.
            if (item.status == 0) {
                return@setOnItemClickListener
            }
            // Selection appends at the end: with mNumber at 2, the tapped item becomes number 3.
            if (item.number <= 0) {// 当前未选中，点击选中
                mNumber++
                item.number = mNumber
                item.isAddCart = 1
                mSelectData.add(item)
                mAdapter?.notifyDataSetChanged()
            } else {// 已选中，需要剪掉结果
                mLoading?.show()
                mNumber--
                val sNum = item.number
                item.number = 0
                item.isAddCart = 0
                mSelectData.remove(item)
                // Unselecting calls the server right away, and the loading dialog stays up until
                // removeSellShopSuccess dismisses it.
                mPresenter?.removeSellShop(AppPrefs.getString("userID"), mLiveId, (item.id).toString())
                // Keeps the numbers contiguous: with picks 1, 2 and 3, clearing 2 turns 3 into 2
                // while mNumber drops to 2.
                mAdapter?.data?.forEach {
                    if (it.number > sNum) {
                        it.number = it.number - 1
                        LogUtils.verboseWithTag("LiveTag", "当前" + it.number + ">" + sNum + "了  准备自己减1   减" + it.number)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }

            menuText?.setText("确定($mNumber)")

            if (mNumber > 0) {
                menuText?.setTextColor(resources.getColor(R.color.color_fe2c40))
            } else {
                menuText?.setTextColor(resources.getColor(R.color.color_cccccc))
            }
        }

        menuText?.setOnClickListener {
            mLoading?.show()
            val ids = arrayListOf<Int>()
            // Scanning once for each number from 1 to mNumber orders the ids by pick order, which
            // relies on the numbers running without gaps.
            for (i in 1..mNumber) {
                mAdapter?.data?.forEach {
                    if (it.number == i) {
                        ids.add(it.id)
                    }
                }
            }
            LogUtils.verboseWithTag("LiveTag", "拿到最终的ids" + ids)

            // With nothing picked, the screen closes with result 200 and no request is sent.
            if (ids.size <= 0) {// 说明没有选择任何选项
                mLoading?.dismiss()
                setResult(200)
                finish()
            } else {
                mPresenter?.addSellShop(AppPrefs.getString("userID"), mLiveId, ids)
            }
        }
        // The dialog exists only from here on, so any earlier mLoading call does nothing.
        mLoading = BaseLoadingDialog(this)
    }

    var menuText: TextView? = null
    // This is both the count of picks and the highest order number in use.
    var mNumber = 0
    var mAdapter: SellGoodsSearchAdapter? = null
    var mSelectData: MutableList<SellSearchBean.ResultBean.ListBean> = arrayListOf()
    var mLiveId = ""
    override fun showSellSearchSuccess(data: SellSearchBean) {
        data.result?.let {
            if (!it.list.isEmpty()) {
                showSuccess()
                // Already-added goods are renumbered 1 to n in list order, and every other item is
                // reset to 0.
                mSelectData.clear()
                var num = 0
                it.list.forEach {
                    if (it.isAddCart == 1) {// 说明是已经选择了的
                        num++
                        it.number = num
                        mSelectData.add(it)
                    } else {
                        it.number = 0
                    }
                }
                mAdapter?.setNewData(it.list)
                return
            }
        }
        // A null result or an empty list shows the empty state instead of the list.
        showEmpty("没有找到直播商品", R.drawable.empty_tbgoods)
    }

    override fun showSellSearchError() {
        showNetWork()
    }

    override fun removeSellShopSuccess() {
        mLoading?.dismiss()
    }

    override fun addSellShopSuccess() {
        mLoading?.dismiss()
        setResult(200)
        finish()
    }

    override fun addsellShopError() {
        // On failure the screen stays open, so the user can retry the menu click.
        mLoading?.dismiss()
        ToastUtils.show("网络异常")
    }

    private fun setClick() {
        titleBar.setOnBackLinstener(object : DLTitleBar.DLTitleBarBackListener {
            override fun setOnBack(it: View?) {
                finish()
            }
        })
    }
}

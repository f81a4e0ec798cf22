/*
 * Lets the user pick coupons for an order. The order arrives as JSON in the "orderInfo" extra and
 * is sent to the presenter's createOrder; each showCouponData reply replaces orderData and the
 * list and shows the selected count and discount. On back, the latest orderData is returned as
 * JSON under "orderInfo" with RESULT_OK. resetCouponSelection clears all selections, re-requests,
 * and sets autoFinish so the next reply closes the screen.
 */
package com.zallalin.shop.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.tools.util.DensityUtils
import com.zallalin.mitao.network.net.http.ToastUtils
import com.zallalin.shop.R
import com.zallalin.shop.adapter.SelectCouponAdapter
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.repository.CreateOrderRepository
import com.zallalin.shop.presenter.CreateOrderPresenter
import com.zallalin.shop.mvp.view.CouponSelectView
import kotlinx.android.synthetic.main.activity_select_coupon.*

/**
 * @Description:    选择优惠券页面
 */
class SelectCouponActivity : ZmtMvpActivity<CreateOrderRepository, CouponSelectView, CreateOrderPresenter>(), CouponSelectView {
    var orderData: CreateOrderData? = null
    // Set by resetCouponSelection so the next showCouponData saves and finishes; onError clears it
    // so a failed request leaves the screen open.
    private var autoFinish: Boolean = false
    private var couponAdapter: SelectCouponAdapter? = null
    private val couponItems = ArrayList<MultiItemEntity>()

    override fun getTitleBarView(): TitleBar? = titleBar

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_select_coupon
    }

    override fun initData() {

        // When orderData or its result is null, no request is made and the list stays empty.
        orderData = JSON.parseObject(intent.getStringExtra("orderInfo"), CreateOrderData::class.java)
        orderData?.result?.let {
            mPresenter?.createOrder(it)
        }
    }

    override fun initView() {
        initTitleBar("")
        mImmersionBar?.let {
            it.fitsSystemWindows(true)?.let { f ->
                f.titleBar(titleBarV)?.let { g ->
                    g.statusBarColor(R.color.white)?.let { h ->
                        h.init()
                    }
                }
            }
        }

        val actionRight = TitleBar.TextAction("")
        actionRight.setOnClickListener(SelectCouponNoUseListener(this))
        titleBar.addAction(actionRight, "")
        titleBar?.setActionTextColor(R.color.color_999999)

        // The title bar's left button goes through the confirm listener instead of the default
        // back handling.
        titleBarV?.setLeftClickListener(SelectCouponConfirmListener(this))

        couponAdapter = SelectCouponAdapter(couponItems)
        recyclerView.adapter = couponAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // A blank 28dp footer leaves space after the last coupon.
        val footer = View(baseContext)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(28, baseContext))
        couponAdapter?.addFooterView(footer)
        couponAdapter?.setOnItemClickListener(SelectCouponItemClickListener(this))

        //取消item动画
        disableItemAnimations()
    }

    fun resetCouponSelection() {
        autoFinish = true
        // The !! throws if any link up to datas is null; every coupon in every group is set to
        // "0".
        orderData?.result?.couponInfo?.datas!!.forEach { item ->
            item.list.forEach {
                it.setSelect("0")
            }
        }
        orderData?.result?.let { mPresenter?.createOrder(it) }
    }

    override fun showCouponData(result: CreateOrderData) {
        orderData = result
        couponItems.clear()
        // Only the group entries are added; expandAll below then shows their nested coupons.
        result.result.couponInfo.datas.forEach {
            couponItems.add(it)
        }
        couponAdapter?.notifyDataSetChanged()
        couponAdapter?.expandAll()
        // The HTML font tag colours the selected count.
        this.tv_discount_num.text = Html.fromHtml("已选<font color='#F55A5A'>${result.result?.couponInfo?.selectCount}")
        this.tv_all_discount_num.text = "${result.result?.couponInfo?.discountMoney}"

        // Only a reset request reaches here with autoFinish set, so the cleared selection is
        // returned and the screen closes.
        if (autoFinish) {
            saveResultToIntent()
            finish()
        }
    }

    fun saveResultToIntent() {
        val orderJsonStr = JSON.toJSONString(orderData)
        val data = Intent()
        data.let { it.putExtra("orderInfo", orderJsonStr) }
        setResult(Activity.RESULT_OK, data)
    }

    override fun onBackPressed() {
        // The result is set before super so it is attached when the activity finishes.
        saveResultToIntent()
        super.onBackPressed()
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
        autoFinish = false
    }

    private fun disableItemAnimations() {
        // Zero durations and no change animations make item updates redraw at once.
        recyclerView.itemAnimator!!.addDuration = 0
        recyclerView.itemAnimator!!.changeDuration = 0
        recyclerView.itemAnimator!!.moveDuration = 0
        recyclerView.itemAnimator!!.removeDuration = 0
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.AvailableCouponPage)
    }

}

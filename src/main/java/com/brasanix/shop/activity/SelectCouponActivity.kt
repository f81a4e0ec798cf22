/*
 * Lets the user pick coupons for an order that arrives as JSON under "orderInfo", and sends the
 * updated order back as the activity result. initData parses the order and asks the presenter for
 * coupon info. Each tap flips one coupon's select flag and requests again, and showCouponData
 * replaces the list, the totals and the stored order with the response. The back arrow, system
 * back and the "不使用" action all write orderData back through returnOrderResult. pendingFinish
 * links that action to the next response, so the screen closes only after the cleared selection
 * has been recalculated.
 */
package com.brasanix.shop.activity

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
import com.zallalin.mitao.network.net.http.ToastUtils
import com.brasanix.shop.R
import com.brasanix.shop.adapter.SelectCouponAdapter
import com.brasanix.shop.mvp.model.CreateOrderModel
import com.brasanix.shop.mvp.presenter.CouponPresenter
import com.brasanix.shop.mvp.view.CreateOrderView
import com.brasanix.shop.bean.CreateOrderData
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.activity_select_coupon.*

class SelectCouponActivity : ZmtMvpActivity<CreateOrderModel, CreateOrderView, CouponPresenter>(), CreateOrderView {

    private var orderData: CreateOrderData? = null
    // Set by resetCouponSelection so the next showCouponData returns the result and closes;
    // onError clears it, so a failed request keeps the screen open.
    private var pendingFinish: Boolean = false
    private var couponAdapter: SelectCouponAdapter? = null
    // Shared with the adapter; showCouponData clears and refills this same instance instead of
    // replacing it.
    private val couponList = ArrayList<MultiItemEntity>()

    override fun getLayoutUI(): Int = R.layout.activity_select_coupon
    override fun getLoadSirView(): Any? = null
    override fun getTitleBarView(): TitleBar = findViewById(R.id.titleBar)

    override fun getTrackName(context: Context): String = context.getString(R.string.AvailableCouponPage)

    override fun initData() {
        // Reads the same "orderInfo" key that returnOrderResult writes, so the caller gets the
        // order back in the form it sent.
        orderData = JSON.parseObject(intent.getStringExtra("orderInfo"), CreateOrderData::class.java)
        orderData?.result?.let {
            mPresenter?.requestCouponInfo(it)
        }
    }

    override fun initView() {
        initTitleBar("可用优惠券")
        mImmersionBar?.apply {
            d(true)
            c(getTitleBarV())
            a(R.color.white)
            g()
        }
        // title right 视图
        val rightItem = TitleBar.TextAction("不使用")
        rightItem.setOnActionClickListener { resetCouponSelection() }
        titleBar.addAction(rightItem, "不使用")
        titleBar?.setActionTextColor(R.color.color_999999)
        getTitleBarV()?.setLeftClickListener {
            returnOrderResult()
            finish()
        }
        couponAdapter = SelectCouponAdapter(couponList)
        recyclerView.adapter = couponAdapter
        // 设置一行布局
        recyclerView.layoutManager = LinearLayoutManager(this)
        val footerView = View(baseContext)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(28, baseContext))
        couponAdapter?.addFooterView(footerView)
        couponAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is CreateOrderData.ResultBean.CouponInfoBean.DatasBean.ListBean) {
                // Flags are the strings "1" and "0"; any value other than "1" becomes "1". Only
                // the local flag changes here; counts and totals update when the response reaches
                // showCouponData.
                item.select = if (item.select == "1") "0" else "1"
                orderData?.result?.let {
                    mPresenter?.requestCouponInfo(it)
                }
            }
        }
        disableItemAnimations()
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
        pendingFinish = false
    }

    override fun showCouponData(result: CreateOrderData) {
        // Later toggles and returnOrderResult now work on the recalculated order, not on the one
        // parsed from the intent.
        orderData = result
        couponList.clear()
        val couponInfo = result.result.couponInfo
        couponList.addAll(couponInfo.datas)
        couponAdapter?.notifyDataSetChanged()
        couponAdapter?.expandAll()
        tv_discount_num.text = Html.fromHtml("已选<font color='#F55A5A'>${result.result?.couponInfo?.selectCount}</font>张优惠券")
        tv_all_discount_num.text = "¥${result.result?.couponInfo?.discountMoney}"
        // True only after resetCouponSelection, so the screen closes once the cleared selection
        // has come back from the presenter.
        if (pendingFinish) {
            returnOrderResult()
            finish()
        }
    }

    private fun returnOrderResult() {
        // Before any response arrives, this is the order parsed in initData.
        val orderInfo = JSON.toJSONString(orderData)
        val intent = Intent()
        intent.putExtra("orderInfo", orderInfo)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun disableItemAnimations() {
        // Zero durations, plus the disabled change animations below, stop rows from animating when
        // the whole list is reloaded after each tap.
        recyclerView.itemAnimator.addDuration = 0
        recyclerView.itemAnimator.changeDuration = 0
        recyclerView.itemAnimator.moveDuration = 0
        recyclerView.itemAnimator.removeDuration = 0
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity.
        returnOrderResult()
        super.onBackPressed()
    }

    // Sets every coupon flag in every group to "0", then asks for a recalculation; showCouponData
    // closes the screen when it arrives.
    private fun resetCouponSelection() {
        pendingFinish = true
        orderData?.result?.couponInfo?.datas!!.forEach {
            it.list.forEach {
                it.select = "0"
            }
        }
        orderData?.result?.let {
            mPresenter?.requestCouponInfo(it)
        }
    }
}

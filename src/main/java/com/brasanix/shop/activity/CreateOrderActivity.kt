/*
 * The activity backs the order-filling screen: it reads the order, goods and starting address from
 * intent extras, lets the buyer choose or enter an address and a payment method, and submits
 * either a normal or a group order through the presenter. Presenter callbacks from OrderView drive
 * the flow: address changes call queryFreight, new order data is rebound by bindOrderData, and
 * order creation either pays at once or polls with a countdown. Fields such as addressId,
 * payChannel, sourceId and activityId are shared state that decide the order type and parameters
 * of each request. Payment outcomes come back as EventBus messages that pick the next screen.
 */
package com.brasanix.shop.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brasanix.tools.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage

import com.fensato.www.utils.check.string.PhoneChecker
import com.google.gson.Gson
import com.miteria.common.utils.StringUtils
import com.brasanix.customviews.DividerItemDecorationSelf
import com.brasanix.pay.manager.PayManager
import com.brasanix.shop.R
import com.brasanix.shop.adapter.CreateOrderAdapter
import com.brasanix.shop.mvp.model.OrderModel
import com.brasanix.shop.mvp.presenter.OrderPresenter
import com.brasanix.shop.mvp.view.OrderView
import com.brasanix.shop.bean.AddAddressData
import com.brasanix.shop.bean.AddressData
import com.brasanix.shop.bean.CreateOrderData
import com.brasanix.shop.bean.MyWalletData
import com.brasanix.shop.bean.OrderNumBerData
import com.brasanix.shop.bean.OrderResult
import com.brasanix.shop.bean.ReturnData
import com.brasanix.shop.bean.SubmitOrder
import com.brasanix.shop.bean.others.JsonBean
import com.brasanix.shop.bean.others.JsonFileReader
import com.brasanix.shop.views.PayCheckDialog
import com.brasanix.shop.views.PayTipsDialog
import com.brasanix.shop.views.WaitDialog
import com.brasanix.shop.views.WalletTipsDialog
import com.brasanix.tools.PasswordEncryptor
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.CountDownHelper
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_create_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Opened through ARouter by this path; all of its inputs arrive as intent extras read in initData.
 */
@Route(path = "/mall/shop/create/order")
class CreateOrderActivity : ZmtMvpActivity<OrderModel, OrderView, OrderPresenter>(), OrderView {

    /**
     * 秒杀订单
     */
    private var isKillOrder = false

    /**
     * 钱包金额
     */
    private var walletBalance: Float = 0f
    /**
     * Bound to this activity in initView and released in onDestroy; it starts payment once an
     * order id is known.
     */
    private var payManager: PayManager? = null
    /**
     * Assigned only in bindOrderData; its result is serialized into SubmitOrder on submit, and its
     * payAmount is shown in the password dialog.
     */
    var orderData: CreateOrderData? = null
        private set
    /**
     * Replaced on each startWaitPolling call; cancelled when an order result or status error
     * arrives and in onDestroy.
     */
    private var orderTimer: CountDownHelper? = null
    private var payCheckDialog: PayCheckDialog? = null
    private var waitDialog: WaitDialog? = null
    /**
     * Read from AppPrefs in initData. Together with an empty sourceId it switches payment to the
     * balance layout with payChannel "2".
     */
    private var walletOpen = false
    private var orderAdapter: CreateOrderAdapter? = null
    /**
     * The three region lists are index-aligned for the three-column picker: cityList[i] holds the
     * city names of provinceList[i], and areaList[i][c] holds the areas of that city.
     */
    private var provinceList = ArrayList<JsonBean>()//省级列表数据
    private val cityList = ArrayList<ArrayList<String>>()//地级列表数据
    private val areaList = ArrayList<ArrayList<ArrayList<String>>>()   //省市区级列表数据，所有省
    private var userName: String = ""
    private var userPhone: String = ""
    private var province = ""
    private var city = ""
    private var district = ""
    private var detailAddress = ""
    /**
     * Only requestOrderCode and requestAddressCode are checked in onActivityResult.
     */
    private val requestOrderCode = 100
    private val requestAddressCode = 101
    private val requestThirdCode = 102
    private val goodsList = ArrayList<CreateOrderData.ResultBean.GoodsListBean>()
    /**
     * These hold intent extras. Each keeps its default when the extra is empty, so they are never
     * null after initData except where a nullable type is declared.
     */
    private var buyWay = ""
    private var goodsInfo = ""
    /**
     * Starts as "" rather than null, so queryFreight's let always adds zeroCode and sourceId, as
     * empty strings when no extra was given.
     */
    private var zeroCode: String? = ""
    private var sourceId: String? = ""
    /**
     * "4" is the value whose case in setPayChannelIcon marks iv_wechat_pay as selected.
     */
    private var payChannel = "4"
    private var addressId = ""
    private var activityId = ""
    private var grouponVirtualId = ""
    private var grouponItemId = ""
    /**
     * The default of 2 is the same default that initData passes to getIntExtra.
     */
    private var isJoin = 2
    private var groupId = ""

    /**
     * Lets showAddress skip the freight query for the address that comes with the intent, because
     * that order data was already bound.
     */
    private var firstAddressLoad = true

    /**
     * A single listener instance is shared by every clickable view registered in initView.
     */
    private val addressClickListener = AddressClickListener(this)

    /**
     * When non-empty at submit time, it is encrypted with PasswordEncryptor and sent as the
     * order's payPassword.
     */
    var payPassword: String = ""

    override fun getLayoutUI(): Int {
        return R.layout.activity_create_order
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.FillOrderPage)
    }

    override fun initData() {
        // Region data is loaded first so the picker lists are ready before any address input is
        // shown.
        walletOpen = AppPrefs.getBoolean("IS_OPEN_WALLET")
        loadRegionData()
        if (!TextUtils.isEmpty(intent.getStringExtra("buyWay"))) {
            buyWay = intent.getStringExtra("buyWay")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("goodsInfo"))) {
            goodsInfo = intent.getStringExtra("goodsInfo")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("activityId"))) {
            activityId = intent.getStringExtra("activityId")
        }
        isJoin = intent.getIntExtra("isJoin", 2)
        if (!TextUtils.isEmpty(intent.getStringExtra("groupId"))) {
            groupId = intent.getStringExtra("groupId")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("zeroCode"))) {
            zeroCode = intent.getStringExtra("zeroCode")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("sourceId"))) {
            sourceId = intent.getStringExtra("sourceId")
        }
        isKillOrder = intent.getBooleanExtra("isKill", false)
        if (!TextUtils.isEmpty(intent.getStringExtra("grouponGoodsVirtualId"))) {
            grouponVirtualId = intent.getStringExtra("grouponGoodsVirtualId")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("grouponGoodsItemId"))) {
            grouponItemId = intent.getStringExtra("grouponGoodsItemId")
        }
        // The order is bound before the address, so the totals on screen belong to the intent data
        // while showAddress skips the freight query on this first call.
        val data = JSON.parseObject(intent.getStringExtra("orderInfo"), CreateOrderData::class.java)
        bindOrderData(data)
        val mAddressData: AddressData = JSON.parseObject(intent.getStringExtra("addressInfo"), AddressData::class.java)
        showAddress(mAddressData)
        //查询钱包
        if (walletOpen && TextUtils.isEmpty(sourceId)) {
            // Same condition that bindOrderData uses to show the balance layout, so the balance is
            // fetched only when it is displayed.
            mPresenter?.queryWallet()
        }

    }

    override fun initView() {
        initTitleBar("填写订单")
        mImmersionBar?.let {
            it.fitsSystemWindows(true)
            it.titleBar(titleBarV)
            it.statusBarColor(R.color.white)
            it.init()
        }
        // Submit stays disabled until bindOrderData makes it clickable again.
        tv_submit_order.isClickable = false
        lv_order_list.layoutManager = LinearLayoutManager(this)
        orderAdapter = CreateOrderAdapter(goodsList)
        lv_order_list.adapter = orderAdapter

        // Adds 10dp of spacing between goods rows.
        val itemDecoration = DividerItemDecorationSelf(this, 0, DensityUtils.dp2px(this, 10f), ContextCompat.getColor(this, R.color.color_00000000))
        lv_order_list.addItemDecoration(itemDecoration)
        // Nested scrolling is off, so the goods list moves with the outer scrollView instead of
        // scrolling on its own.
        lv_order_list.isNestedScrollingEnabled = false

        //绑定事件

        collage_discount_layout.setOnClickListener(addressClickListener)
        show_user_address_layout.setOnClickListener(addressClickListener)
        user_region_layout.setOnClickListener(addressClickListener)
        tv_save_user_info.setOnClickListener(addressClickListener)
        tv_submit_order.setOnClickListener(addressClickListener)
        wechat_pay_layout.setOnClickListener(addressClickListener)
        alipay_pay_layout.setOnClickListener(addressClickListener)

        // Registered here and unregistered in onDestroy; onEventMessage receives the payment
        // outcome.
        EventBus.getDefault().register(this)
        payManager = PayManager.getInstance(baseContext).bindActivity(this)

    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
        // Re-enables both buttons, because saveUserInfo and the submit methods disable them while
        // a request is pending.
        tv_save_user_info.isClickable = true
        tv_submit_order.isClickable = true
    }

    /**
     * Code "200" pays or reports success; code "600" shows the error and re-enables submit. Any
     * other code leaves the wait dialog and timer running.
     */
    override fun onOrderResult(t: OrderResult) {
        if (t.result.code == "200") {
            waitDialog?.dismiss()
            orderTimer?.cancel()
            // The pending order id and channel "1" are saved before payment starts, together with
            // is_close=false.
            AppPrefs.putBoolean("is_close", false)//已经进入支付状态，轮询订单状态
            AppPrefs.putString("order_id", t.result.orderId)
            AppPrefs.putString("channel", "1")
            // isNeedPay 0 starts payment with the order id and the chosen payChannel. Any other
            // value posts EventMessage(1), which onEventMessage handles as a successful payment,
            // so no payment screen appears.
            if ((t.result.isNeedPay == 0)) payManager?.pay(t.result.orderId, "", payChannel) else EventBus.getDefault().post(EventMessage(1))

        } else if (t.result.code == "600") {
            waitDialog?.dismiss()
            orderTimer?.cancel()
            com.zallalin.mitao.network.net.http.ToastUtils.show(t.result.errMsg)
            tv_submit_order.isClickable = true
        }
    }

    override fun onPayPasswordStatus(t: ReturnData) {
        // An empty result does nothing. Otherwise toBoolean gives true only for "true" (any case),
        // which opens the password dialog; any other text shows the tip to set a password.
        if (!TextUtils.isEmpty(t.result)) {
            if (!t.result.toBoolean()) {
                showPayTipsDialog()
            } else {
                showPayCheckDialog()
            }
        }
    }

    override fun onPayPasswordVerified(t: ReturnData) {
        hideInputMethodManager()
        payCheckDialog?.dismiss()
        // A blank activityId means a normal order; otherwise the group-order fields are sent
        // through submitOrder.
        if (StringUtils.isBlankOrNullText(activityId)) {
            submitNormalOrder()
        } else {
            submitOrder()
        }
    }

    override fun onWalletData(t: MyWalletData) {
        // The string is parsed as a Float, so "12" is displayed as "¥12.0".
        walletBalance = t.result.unAvailAmount.toFloat()
        tv_wallet.text = "¥$walletBalance"
    }

    override fun showOrderData(result: CreateOrderData) {
        bindOrderData(result)
    }

    override fun onOrderStatusError(error: String) {
        // Stops the wait dialog and polling and re-enables submit so the buyer can retry.
        waitDialog?.dismiss()
        orderTimer?.cancel()
        com.zallalin.mitao.network.net.http.ToastUtils.show(error)
        tv_submit_order.isClickable = true
    }

    /**
     * Delivered on the main thread. Status 1 is payment success, 5 is payment failure and 9
     * refreshes the wallet balance; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage) {
        when (status.status) {
            1 -> {
                com.brasanix.tools.log.Logger.info("填写订单付款成功")
                //付款成功
                //当前是拼团活动的订单
                if (!TextUtils.isEmpty(activityId)) {
                    // A group order goes to its own success page and forwards the caller's
                    // is_main_process flag.
                    ARouter.getInstance().build("/shop/collage/pay/success").withBoolean("is_main_process", intent.getBooleanExtra("is_main_process", false)).navigation(this)
                    finish()
                } else {
                    ARouter.getInstance().build("/shop/pay/success").navigation(this)
                    finish()
                }
            }
            5 -> {
                //付款失败
                tv_submit_order.isClickable = true
                com.brasanix.tools.log.Logger.info("付款失败")
                // After a failed payment the buyer is sent to the order details page and this
                // screen closes.
                ARouter.getInstance().build("/shop/order/details").navigation(this)
                finish()
            }
            9 -> {
                mPresenter?.queryWallet()
            }
        }
    }

    override fun onCollageOrderCreated(t: OrderNumBerData) {
        // iswait 1 means the order id is ready, and it follows the same payment path as
        // onOrderResult. Otherwise waitKey is polled as traceId until the result arrives.
        if (t.result.iswait == 1) {
            AppPrefs.putBoolean("is_close", false)//已经进入支付状态，轮询订单状态
            AppPrefs.putString("order_id", t.result.orderId)
            AppPrefs.putString("channel", "1")
            if ((t.result.isNeedPay == 0)) payManager?.pay(t.result.orderId, "", payChannel) else EventBus.getDefault().post(EventMessage(1))
        } else startWaitPolling(t.result.waitKey)
    }

    override fun onOrderCreated(t: OrderNumBerData) {
        // Same handling as onCollageOrderCreated, for normal orders.
        if (t.result.iswait == 1) {
            AppPrefs.putBoolean("is_close", false)//已经进入支付状态，轮询订单状态
            AppPrefs.putString("order_id", t.result.orderId)
            AppPrefs.putString("channel", "1")
            if ((t.result.isNeedPay == 0)) payManager?.pay(t.result.orderId, "", payChannel) else EventBus.getDefault().post(EventMessage(1))
        } else startWaitPolling(t.result.waitKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling and the wait dialog so no callbacks reach a destroyed activity.
        orderTimer?.cancel()
        waitDialog?.dismiss()
        PayManager.release(this)
        EventBus.getDefault().unregister(this)
    }

    override fun showAddress(data: AddressData) {
        // A non-null result shows the address card and stores its id. A null result shows the
        // empty entry form instead.
        data.result?.let { tempData ->
            full_user_layout.visibility = View.GONE
            show_user_address_layout.visibility = View.VISIBLE
            addressId = "" + tempData.id
            tv_show_user_name.text = tempData.name
            tv_show_user_phone_num.text = tempData.phone
            tv_show_user_detailed_address.text = "${tempData.province}${tempData.city}${tempData.district}${tempData.address}"
            // Freight is queried only for later address changes, not for the address delivered
            // with the intent.
            if (!firstAddressLoad) {
                queryFreight()
            }
            firstAddressLoad = false
        } ?: run {
            full_user_layout.visibility = View.VISIBLE
            show_user_address_layout.visibility = View.GONE
            //清除之前选中的地址
            et_user_region.text = ""
            et_user_address.setText("")
            et_user_phoneNumber.setText("")
            et_user_name.setText("")
            // Only province among the region fields is cleared here; checkInput rejects a blank
            // province, so the region must be picked again before saving.
            province = ""
            addressId = ""
            firstAddressLoad = false
            tv_submit_order.isEnabled = true
        }
    }

    override fun onAddressAdded(data: AddAddressData) {
        //保存地址成功
        tv_save_user_info.isClickable = true
        // The server returns the new address id, which the next submit and queryFreight use.
        addressId = data.result
        full_user_layout.visibility = View.GONE
        show_user_address_layout.visibility = View.VISIBLE
        tv_show_user_name.text = userName
        tv_show_user_phone_num.text = userPhone
        // Built from the picked region text plus the detailAddress captured by checkInput, because
        // the card has no server copy of the address.
        tv_show_user_detailed_address.text = "${et_user_region.text}${detailAddress}"
        // Both the instant and the smooth scroll reset the view to the top so the address card is
        // visible.
        scrollView.scrollTo(0, 0)
        scrollView.smoothScrollTo(0, 0)
        queryFreight()

    }

    private fun startWaitPolling(traceId: String) {
        // The dialog is created once and reused. The earlier timer is cancelled first, so only one
        // polling countdown runs at a time.
        if (waitDialog == null) waitDialog = WaitDialog(this)
        waitDialog?.show()
        Logger.debug("kaishi")
        val param = HashMap<String, String>()
        param["traceId"] = traceId
        orderTimer?.cancel()
        orderTimer = CountDownHelper(300000L, 800L)
        orderTimer?.setListener(OrderPollingListener(this, param))
        orderTimer?.start()
    }

    /**
     * 切换支付方式的选中图标
     */
    private fun setPayChannelIcon(channel: String) {
        // Only "4" and "5" change the icons; any other channel, such as the wallet's "2", leaves
        // them as they are.
        when (channel) {
            "4" -> {
                iv_wechat_pay.setImageDrawable(resources.getDrawable(R.drawable.ic_order_select))
                iv_alipay_pay.setImageDrawable(resources.getDrawable(R.drawable.icon_pay_nochecked))
            }
            "5" -> {
                iv_wechat_pay.setImageDrawable(resources.getDrawable(R.drawable.icon_pay_nochecked))
                iv_alipay_pay.setImageDrawable(resources.getDrawable(R.drawable.ic_order_select))
            }
        }
    }

    /**
     * 获取地区数据
     */
    private fun loadRegionData() {
        // Parsing errors leave provinceList empty or partial, and the loops then build matching
        // empty or partial cityList and areaList.
        val JsonData = JsonFileReader.getJson(this, "address_data.json")
        provinceList = parseAddressJson(JsonData)
        for (i in 0 until provinceList.size) {//遍历省份
            val CityList = ArrayList<String>()//该省的城市列表（第二级）
            val Province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）
            for (c in 0 until provinceList[i].cityList.size) {//遍历该省份的所有城市
                val CityName = provinceList[i].cityList[c].name
                CityList.add(CityName)
                val City_AreaList = ArrayList<String>()//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provinceList[i].cityList[c].area != null && provinceList[i].cityList[c].area.size != 0) {
                    for (d in 0 until provinceList[i].cityList[c].area.size) {
                        City_AreaList.add(provinceList[i].cityList[c].area[d])
                    }
                } else {
                    City_AreaList.add("")
                }
                Province_AreaList.add(City_AreaList)
            }

            cityList.add(CityList)
            areaList.add(Province_AreaList)
        }
    }

    /**
     * 提交订单
     */
    private fun submitNormalOrder() {
        // An address id is required. It is set by showAddress, onAddressAdded or the
        // address-picker result.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast(getString(R.string.please_input_address))
            return
        }
        // The current order result is copied into a SubmitOrder through a JSON round trip, so
        // fields with matching names carry over.
        val data = JSON.parseObject(JSON.toJSONString(orderData?.result), SubmitOrder::class.java)
        val submitOrderView = findViewById<TextView>(R.id.tv_submit_order)
        submitOrderView.isClickable = false
        data.buyWay = buyWay
        data.payChannel = payChannel
        // The order type follows the same rule as queryFreight without the activity case: "7" for
        // a flash-sale order, "1" otherwise, and "9" whenever sourceId is set.
        data.orderType = if (isKillOrder) "7" else "1"
        if (!TextUtils.isEmpty(sourceId)) {
            data.orderType = "9"
        }
        data.entry = "G"
        data.addressId = addressId
        if (!TextUtils.isEmpty(payPassword)) {
            data.payPassword = PasswordEncryptor.encrypt(payPassword)
        }
        data.remark = et_order_remarks.text.toString()
        mPresenter?.createOrder(data)
    }

    /**
     * 提交拼团订单
     */
    private fun submitOrder() {
        // Same address check and copy as submitNormalOrder, but orderType is always "5" and the
        // group fields from the intent are added.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast(getString(R.string.please_input_address))
            return
        }
        val data = JSON.parseObject(JSON.toJSONString(orderData?.result), SubmitOrder::class.java)
        val submitOrderView = findViewById<TextView>(R.id.tv_submit_order)
        // Submit stays disabled until onError, a "600" result or onOrderStatusError re-enables it.
        submitOrderView.isClickable = false
        data.buyWay = buyWay
        data.payChannel = payChannel
        data.orderType = "5"
        data.addressId = addressId
        data.entry = "G"
        data.remark = et_order_remarks.text.toString()
        data.activityId = activityId
        data.isJoin = isJoin
        if (!TextUtils.isEmpty(payPassword)) {
            data.payPassword = PasswordEncryptor.encrypt(payPassword)
        }
        data.groupId = groupId
        data.grouponGoodsVirtualId = grouponVirtualId
        data.grouponGoodsItemId = grouponItemId
        mPresenter?.createCollageOrder(data)
    }

    private fun bindOrderData(data: CreateOrderData?) {
        // Any newly bound order makes submit usable again, including after an address or freight
        // update.
        tv_submit_order.isClickable = true
        orderData = data
        goodsList.clear()
        data?.result?.goodsList?.let {
            goodsList.addAll(it)
        }
        orderAdapter?.notifyDataSetChanged()
        var hasCoupon = false
        // The !! follows the null check on the same chain. Example: two coupons with discountMoney
        // 5 display "-¥5" in red.
        if (data?.result?.couponInfo?.datas != null && data.result?.couponInfo?.datas?.size!! > 0) {
            hasCoupon = true
            tv_all_discount.text = "-¥${data.result?.couponInfo?.discountMoney}"
            tv_all_discount.setTextColor(resources.getColor(R.color.color_f55a5a))

        }
        if (!hasCoupon) {
            tv_all_discount.text = "无可用优惠券"
            tv_all_discount.setTextColor(resources.getColor(R.color.color_999999))
        }

        if (TextUtils.isEmpty(sourceId)) {
            collage_discount_layout.visibility = View.VISIBLE
        } else {
            collage_discount_layout.visibility = View.GONE
        }

        tv_total_order_price.text = "¥${data?.result?.goodsAmount}"
        tv_freight_price.text = "¥${data?.result?.shippingAmount}"
        tv_single_discount.text = "-¥${data?.result?.singleItemDiscounts}"
        tv_member_price.text = "-¥${data?.result?.vipDiscounts}"
        tv_full_discount.text = "-¥${data?.result?.orderDiscounts}"
        // Only totalDiscounts is highlighted in colour; the surrounding text stays plain.
        tv_discount_price.text = Html.fromHtml("已优惠<font color='#F55A5A'>${data?.result?.totalDiscounts}</font>元")
        tv_all_goods_price.text = "¥${data?.result?.payAmount}"
        //判断钱包是否开通。
        if (walletOpen && TextUtils.isEmpty(sourceId)) {
            payChannel = "2"
            wechat_pay_layout.visibility = View.GONE
            alipay_pay_layout.visibility = View.GONE
            balance_pay_layout.visibility = View.VISIBLE
        } else {
            wechat_pay_layout.visibility = View.VISIBLE
            alipay_pay_layout.visibility = View.VISIBLE
            balance_pay_layout.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The order screen returned new order data, and it replaces what is shown.
        if (resultCode == Activity.RESULT_OK && requestCode == requestOrderCode) {
            val tempData: CreateOrderData? = JSON.parseObject(data?.getStringExtra("orderInfo"), CreateOrderData::class.java)
            bindOrderData(tempData)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == requestAddressCode) {
            // A returned addressId updates the card directly and refreshes freight. Without one,
            // submit is disabled and the default address is queried again.
            if (data != null && data.getStringExtra("addressId") != null) {
                addressId = data.getStringExtra("addressId")
                tv_show_user_name.text = data.getStringExtra("name")
                tv_show_user_phone_num.text = data.getStringExtra("tel")
                tv_show_user_detailed_address.text = data.getStringExtra("address")
                queryFreight()
            } else {
                tv_submit_order.isClickable = false
                mPresenter?.queryDefaultAddress()
            }

        }
    }

    private fun queryFreight() {
        // Type precedence: activityId gives "5", which overrides sourceId's "9", which overrides
        // "7" or "1". Example: a flash-sale order with a sourceId is sent as "9".
        val freightParams = HashMap<String, String>()
        freightParams["goodsInfo"] = goodsInfo
        freightParams["addressId"] = addressId
        freightParams["orderType"] = if (isKillOrder) "7" else "1"
        if (!TextUtils.isEmpty(sourceId)) {
            freightParams["orderType"] = "9"
        }
        if (!TextUtils.isEmpty(activityId)) {
            freightParams["activityId"] = activityId
            freightParams["orderType"] = "5"
        }

        zeroCode?.let { freightParams["zeroCode"] = it }
        sourceId?.let { freightParams["sourceId"] = it }
        mPresenter?.getFreight(freightParams)
    }

    private fun checkInput(): Boolean {
        // Trimming removes every character up to and including space, and the trimmed values are
        // kept in fields for saveUserInfo and onAddressAdded.
        userName = et_user_name.text.toString().trim { it <= ' ' }
        userPhone = et_user_phoneNumber.text.toString().trim { it <= ' ' }
        detailAddress = et_user_address.text.toString().trim { it <= ' ' }
        when {
            StringUtils.isBlankOrNullText(userName) -> ToastUtils.showToast(getString(R.string.please_input_person))
            StringUtils.isBlankOrNullText(userPhone) -> ToastUtils.showToast(getString(R.string.please_input_person_phone))
            !PhoneChecker.isPhoneNumber(userPhone) -> ToastUtils.showToast(getString(R.string.phone_format_err))
            StringUtils.isBlankOrNullText(province) -> ToastUtils.showToast(getString(R.string.please_selected_address))
            StringUtils.isBlankOrNullText(detailAddress) -> ToastUtils.showToast(getString(R.string.please_input_detailed_address))
            else -> return true
        }
        return false
    }

    /**
     * 选择地区弹窗
     */
    private fun showRegionPicker() {
        // The three lists must stay index-aligned. A touch outside the picker does not close it.
        val pvOptions = OptionsPickerBuilder(this, RegionPickListener(this)).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .build<JsonBean>()
        pvOptions.setPicker(provinceList, cityList, areaList)//三级选择器
        pvOptions.show()
    }

    /**
     * 保存用户地址
     */
    fun saveUserInfo() {

        // A new address is saved as non-default ("0"). Both buttons stay disabled until
        // onAddressAdded or onError.
        if (checkInput()) {
            val paramsMap = HashMap<String, String>()
            paramsMap["name"] = userName
            paramsMap["phone"] = userPhone
            paramsMap["province"] = province
            paramsMap["city"] = city
            paramsMap["district"] = district
            paramsMap["address"] = detailAddress
            paramsMap["defaultAddress"] = "0"
            tv_save_user_info.isClickable = false
            tv_submit_order.isClickable = false
            mPresenter?.addAddress(paramsMap)
        }
    }

    /**
     * 输入支付密码
     */
    fun showPayCheckDialog() {
        //校验密码
        payCheckDialog = PayCheckDialog(this)
        // A new dialog is created on each call, showing the current payAmount.
        payCheckDialog?.setPayAmount(orderData?.result?.payAmount)
        payCheckDialog?.setOnCheckListener(PayCheckListener(this))//设置监听
        payCheckDialog?.show()
    }

    /**
     * 显示添加支付密码提示
     */
    fun showPayTipsDialog() {
        PayTipsDialog(this).show()
    }

    /**
     * 显示开通钱包提示框
     */
    fun showWalletTipsDialog() {
        WalletTipsDialog(this).show()
    }

    /**
     * Each array element is converted to a JsonBean with Gson. Any exception stops the loop, so
     * the list returned holds only the elements parsed before the failure and may be empty.
     */
    fun parseAddressJson(result: String): ArrayList<JsonBean> {
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return detail
    }
}

/*
 * Runs an order-confirmation screen. It reads the goods, address, purchase mode and group-buy
 * extras from the launching intent, shows prices, coupons and payment options, lets the user pick
 * or enter a delivery address, and submits the order through mPresenter. Presenter replies come
 * back through the CreateOrderView overrides: a new address leads to requestOrderPrice, and the
 * priced reply rebinds the screen through bindOrderData. After submission, an order either
 * completes at once or starts a CountDownHelper that polls with a trace id until onOrderResult or
 * onOrderFailed stops it. Payment outcomes arrive as EventMessage posts, which onEventMessage
 * turns into ARouter navigation before finishing the activity.
 */
package com.zallalin.shop.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage
import com.fensato.www.utils.common.tools.PhoneUtils

import com.google.gson.Gson
import com.miteria.common.utils.StringUtils
import com.brasanix.customviews.DividerItemDecorationSelf
import com.brasanix.pay.flow.PayManager
import com.brasanix.tools.PasswordEncryptor
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.CountDownHelper
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.R
import com.zallalin.shop.adapter.CreateOrderAdapter
import com.zallalin.shop.bean.AddAddressData
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.brasanix.shop.bean.MyWalletData
import com.zallalin.shop.bean.OrderNumBerData
import com.zallalin.shop.bean.OrderResult
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.SubmitOrder
import com.brasanix.shop.bean.others.JsonBean
import com.brasanix.shop.bean.others.JsonFileReader
import com.zallalin.shop.repository.OrderRepository
import com.zallalin.shop.presenter.OrderPresenter
import com.zallalin.shop.mvp.view.CreateOrderView
import com.zallalin.shop.views.PayCheckDialog
import com.zallalin.shop.views.PayTipsDialog
import com.zallalin.shop.views.WaitDialog
import com.zallalin.shop.views.WalletTipsDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Registered with ARouter under this path, so other screens open it by path and pass the extras
 * that initData reads.
 */
@Route(path = "/mall/shop/create/order")
class CreateOrderActivity : ZmtMvpActivity<OrderRepository, CreateOrderView, OrderPresenter>(), CreateOrderView {

    override fun getTitleBarView(): TitleBar = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_create_order

    /**
     * Taken from the isKill extra. It selects orderType 7 instead of 1 in requestOrderPrice and
     * submitNormalOrder, unless a later rule in those methods overrides it.
     */
    private var isKill = false
    /**
     * Read from AppPrefs at the start of initData, before bindOrderData runs, because
     * bindOrderData uses it to choose between balance-only payment and the other two channels.
     */
    var walletOpen = false
    /**
     * Set only in onWalletLoaded, so it stays 0.0 until a loadWallet reply arrives.
     */
    var walletBalance = 0.0f
    /**
     * Bound to this activity in initView and released through PayManager.finishActivity in
     * onDestroy. It starts payment once an order id is known.
     */
    private var payHelper: PayManager? = null
    /**
     * Holds the latest priced order, from the intent, onActivityResult or bindOrderData. The
     * submit methods copy its result into a SubmitOrder, so it must be current when the user
     * submits.
     */
    var orderData: CreateOrderData? = null
        private set
    var waitDialog: WaitDialog? = null
    private var payCheckDialog: PayCheckDialog? = null
    private var orderTimer: CountDownHelper? = null
    private var orderAdapter: CreateOrderAdapter? = null
    /**
     * addressList, cityLists and areaLists are parallel picker columns filled by loadAddressData:
     * addressList[i] is a province, cityLists[i][j] is its j-th city name, and areaLists[i][j]
     * holds that city's areas. The indexes must line up across all three.
     */
    var addressList: ArrayList<JsonBean> = ArrayList()
    val cityLists: ArrayList<ArrayList<String>> = ArrayList()
    val areaLists: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
    private var userName: String = ""
    private var userPhone: String = ""
    /**
     * province, city and district are read by validateAddressInput and submitAddress. This class
     * itself only ever clears province, in onAddressLoaded.
     */
    var province: String = ""
    var city: String = ""
    var district: String = ""
    private var detailAddress: String = ""
    /**
     * These two request codes are matched in onActivityResult: 100 brings back fresh order data
     * and 101 a chosen address.
     */
    val orderRequestCode = 100
    val addressRequestCode = 101
    /**
     * One listener instance, created at construction, is attached to all seven clickable views in
     * initView.
     */
    private val clickListener = CreateOrderClickListener(this)

    private val submitRequestCode = 102
    private val goodsList: ArrayList<CreateOrderData.ResultBean.GoodsListBean> = ArrayList()
    private var buyWay: String = ""
    private var goodsInfo: String = ""
    /**
     * Starts as an empty string and is replaced only by a non-empty extra. Because it never
     * becomes null here, requestOrderPrice always sends a zeroCode key, even when it is empty.
     */
    private var zeroCode: String? = ""
    /**
     * A non-empty sourceId hides the coupon entry, forces orderType 9, and keeps the balance-only
     * wallet path and the wallet load switched off.
     */
    var sourceId: String? = ""

    /**
     * Per the submit methods' comments, 4 is WeChat (the default), 5 is Alipay and 2 is balance.
     * bindOrderData forces 2 when the wallet is open and sourceId is empty.
     */
    var payChannel: String = "4"

    /**
     * An empty value means there is no usable address. Both submit methods then stop with a toast.
     */
    private var addressId: String = ""

    /**
     * A non-empty value marks a group purchase. It gives orderType 5 in requestOrderPrice, routes
     * onPayCheckResult to submitGroupOrder, and selects the group success page in onEventMessage.
     */
    var activityId: String = ""

    private var grouponVirtualId: String = ""
    private var grouponItemId: String = ""
    /**
     * Defaults to 2, the same default used when reading the isJoin extra. submitGroupOrder passes
     * it on unchanged.
     */
    private var isJoin: Int = 2
    private var groupId: String = ""

    /**
     * Stops the first onAddressLoaded call, which initData makes with the intent's address, from
     * requesting a new price, since the intent already supplied priced order data. Only the
     * non-null address branch clears it.
     */
    private var firstAddressLoad: Boolean = true

    /**
     * Sent with an order only when non-empty, and only after PasswordEncryptor.encrypt has been
     * applied.
     */
    var payPassword: String = ""

    /**
     * The order of steps matters. walletOpen is read before bindOrderData uses it, the region
     * lists are built before any picker can open, and order data is bound before onAddressLoaded
     * runs so the first address does not trigger a price request. String extras are copied only
     * when non-empty, so each field otherwise keeps its default.
     */
    override fun initData() {
        walletOpen = AppPrefs.isMarked("IS_OPEN_WALLET")
        loadAddressData()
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

        isKill = intent.getBooleanExtra("isKill", false)

        if (!TextUtils.isEmpty(intent.getStringExtra("grouponGoodsVirtualId"))) {
            grouponVirtualId = intent.getStringExtra("grouponGoodsVirtualId")
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("grouponGoodsItemId"))) {
            grouponItemId = intent.getStringExtra("grouponGoodsItemId")
        }

        // Parses the priced order handed over by the previous screen with fastjson and binds it
        // without a server round trip.
        orderData = JSON.parseObject(intent.getStringExtra("orderInfo"), CreateOrderData::class.java)
        bindOrderData(orderData)

        val bean = JSON.parseObject(intent.getStringExtra("addressInfo"), AddressData::class.java)
        onAddressLoaded(bean)

        // Fetches the wallet amount only in the same case where bindOrderData shows balance-only
        // payment.
        if (walletOpen && TextUtils.isEmpty(sourceId)) {
            mPresenter?.loadWallet()
        }
    }

    /**
     * Sets up the title bar, goods list and click handling, registers for EventBus posts and binds
     * the pay manager. onDestroy undoes the last two. The submit button starts out unclickable,
     * and bindOrderData is what makes it clickable.
     */
    override fun initView() {
        initTitleBar("填写订单")
        mImmersionBar?.fitsSystemWindows(true)?.titleBar(titleBarV)?.statusBarColor(R.color.white)?.init()
        findViewById<TextView>(R.id.tv_submit_order).isClickable = false
        findViewById<RecyclerView>(R.id.lv_order_list).layoutManager = LinearLayoutManager(this)
        // The adapter wraps goodsList itself, so bindOrderData's in-place refills are visible to
        // it without creating a new adapter.
        orderAdapter = CreateOrderAdapter(goodsList)
        findViewById<RecyclerView>(R.id.lv_order_list).adapter = orderAdapter
        // Adds 10 dp of spacing between goods rows.
        val decorationSelfGrid = DividerItemDecorationSelf(this, 0, DensityUtils.dpToPx(this, 10f), ContextCompat.getColor(this, R.color.color_00000000))
        findViewById<RecyclerView>(R.id.lv_order_list).addItemDecoration(decorationSelfGrid)
        findViewById<RecyclerView>(R.id.lv_order_list).isNestedScrollingEnabled = false

        findViewById<LinearLayout>(R.id.collage_discount_layout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.show_user_address_layout).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.user_region_layout).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_save_user_info).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_submit_order).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.wechat_pay_layout).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.alipay_pay_layout).setOnClickListener(clickListener)

        //事件监听
        EventBus.getDefault().register(this)

        payHelper = PayManager.getInstance(baseContext).bindActivity(this)
    }

    /**
     * Every priced reply passes through here. It re-enables submit, replaces goodsList in place
     * and notifies the adapter, which is null-safe if the adapter does not exist yet, and rewrites
     * every price label. The coupon line shows discountMoney in red only when couponInfo.datas has
     * at least one entry; otherwise it shows the no-coupon text.
     */
    private fun bindOrderData(result: CreateOrderData?) {
        findViewById<TextView>(R.id.tv_submit_order).isClickable = true
        orderData = result
        // 绑定订单数据
        goodsList.clear()
        result?.result?.goodsList?.let { goodsList.addAll(it) }
        orderAdapter?.notifyDataSetChanged()

        // 优惠券信息
        if (result?.result?.couponInfo?.datas != null && result.result.couponInfo?.datas!!.size > 0) {
            findViewById<TextView>(R.id.tv_all_discount).text = "-¥${result.result?.couponInfo?.discountMoney}"
            findViewById<TextView>(R.id.tv_all_discount).setTextColor(resources.getColor(R.color.color_f55a5a))
        } else {
            findViewById<TextView>(R.id.tv_all_discount).text = "无可用优惠券"
            findViewById<TextView>(R.id.tv_all_discount).setTextColor(resources.getColor(R.color.color_999999))
        }

        // 有sourceId时隐藏优惠券入口
        if (TextUtils.isEmpty(sourceId)) {
            findViewById<LinearLayout>(R.id.collage_discount_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.collage_discount_layout).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_total_order_price).text = "¥${result?.result?.goodsAmount}"
        findViewById<TextView>(R.id.tv_freight_price).text = "¥${result?.result?.shippingAmount}"
        findViewById<TextView>(R.id.tv_single_discount).text = "-¥${result?.result?.singleItemDiscounts}"
        findViewById<TextView>(R.id.tv_member_price).text = "-¥${result?.result?.vipDiscounts}"
        findViewById<TextView>(R.id.tv_full_discount).text = "-¥${result?.result?.orderDiscounts}"
        // Html.fromHtml renders totalDiscounts in the inline font colour inside the surrounding
        // sentence.
        findViewById<TextView>(R.id.tv_discount_price).text = Html.fromHtml("已优惠<font color='#F55A5A'>${result?.result?.totalDiscounts}</font>元")
        findViewById<TextView>(R.id.tv_all_goods_price).text = "¥${result?.result?.payAmount}"

        // 开启钱包且无sourceId时只显示余额支付
        if (walletOpen && TextUtils.isEmpty(sourceId)) {
            payChannel = "2"
            findViewById<LinearLayout>(R.id.wechat_pay_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.alipay_pay_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.balance_pay_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.wechat_pay_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.alipay_pay_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.balance_pay_layout).visibility = View.GONE
        }
    }

    /**
     * Marks the icon for channel 4 or 5 and clears the other one. Any other value, such as 2,
     * leaves both icons unchanged. The parameter shadows the payChannel field, so this only
     * redraws the icons and does not store the choice.
     */
    fun updatePayIcons(payChannel: String) {
        when (payChannel) {
            "4" -> {
                findViewById<ImageView>(R.id.iv_wechat_pay).setImageDrawable(resources.getDrawable(R.drawable.ic_order_select))
                findViewById<ImageView>(R.id.iv_alipay_pay).setImageDrawable(resources.getDrawable(R.drawable.icon_pay_nochecked))
            }
            "5" -> {
                findViewById<ImageView>(R.id.iv_wechat_pay).setImageDrawable(resources.getDrawable(R.drawable.icon_pay_nochecked))
                findViewById<ImageView>(R.id.iv_alipay_pay).setImageDrawable(resources.getDrawable(R.drawable.ic_order_select))
            }
        }
    }

    /**
     * A non-null result shows the saved-address card, stores its id and, on every call after the
     * first, requests a new price for it. A null result switches to the manual entry form, clears
     * its inputs and province, and empties addressId, so submitting is refused until an address is
     * saved.
     */
    override fun onAddressLoaded(result: AddressData) {
        if (result.result != null) {
            findViewById<LinearLayout>(R.id.full_user_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.show_user_address_layout).visibility = View.VISIBLE

            val data = result.result
            addressId = "${data!!.id}"
            findViewById<TextView>(R.id.tv_show_user_name).text = data.name
            findViewById<TextView>(R.id.tv_show_user_phone_num).text = data.phone
            findViewById<TextView>(R.id.tv_show_user_detailed_address).text = data.province + data.city + data.district + data.address

            if (!firstAddressLoad) {
                //提交订单计算价格
                requestOrderPrice()
            }
            firstAddressLoad = false

        } else {
            findViewById<LinearLayout>(R.id.full_user_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.show_user_address_layout).visibility = View.GONE
            findViewById<TextView>(R.id.et_user_region).text = ""
            findViewById<EditText>(R.id.et_user_address).setText("")
            findViewById<EditText>(R.id.et_user_phoneNumber).setText("")
            findViewById<EditText>(R.id.et_user_name).setText("")
            province = ""
            addressId = ""
            findViewById<TextView>(R.id.tv_submit_order).isEnabled = true
        }
    }

    /**
     * Only RESULT_OK replies count. Code 100 replaces the order data. Code 101 with an addressId
     * shows that address from the name, tel and address extras and reprices. Code 101 without an
     * addressId makes submit unclickable and reloads the address through the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == orderRequestCode) {
            orderData = JSON.parseObject(data?.getStringExtra("orderInfo"), CreateOrderData::class.java)
            bindOrderData(orderData)
        }

        if (resultCode == RESULT_OK && requestCode == addressRequestCode) {
            if (data?.getStringExtra("addressId") != null) {
                addressId = data.getStringExtra("addressId")

                findViewById<TextView>(R.id.tv_show_user_name).text = data.getStringExtra("name")
                findViewById<TextView>(R.id.tv_show_user_phone_num).text = data.getStringExtra("tel")
                findViewById<TextView>(R.id.tv_show_user_detailed_address).text = data.getStringExtra("address")
                requestOrderPrice()
            } else {
                findViewById<TextView>(R.id.tv_submit_order).isClickable = false
                mPresenter?.loadAddress()
            }
        }
    }

    /**
     * 选择地区
     */
    fun showAddressPicker() {

        // Builds three linked columns from the parallel lists made by loadAddressData, and
        // RegionPickerListener handles the selection. Tapping outside does not close the picker,
        // and the picker is drawn inside the content view.
        val pvOptions = OptionsPickerBuilder(this, RegionPickerListener(this))
            .setTitleText("")
            .setDividerColor(Color.GRAY)
            .setTextColorCenter(Color.GRAY)
            .setContentTextSize(15)
            .setOutSideCancelable(false)
            .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .build<Any>()

        // The casts only change the static element types. The same list objects are handed to the
        // picker.
        pvOptions.setPicker(addressList as List<Any>, cityLists as List<List<Any>>, areaLists as List<List<List<Any>>>)
        pvOptions.show()
    }

    /**
     * 初始化地址json
     */
    private fun loadAddressData() {
        // Reads address_data.json from assets and flattens it into the picker lists, appending
        // without clearing them. Example: a province with city c1 (areas a and b) and city c2 (no
        // areas) adds [c1, c2] to cityLists and [[a, b], [one empty string]] to areaLists. The
        // empty entry keeps the third column non-empty for c2.
        val JsonData = JsonFileReader.getJson(this, "address_data.json")//获取assets目录下的json文件数据
        addressList = parseAddressJson(JsonData)

        val provinceCount = addressList.size
        for (i in 0 until provinceCount) {

            val cityList = ArrayList<String>() // 存放城市的集合
            val province_AreaList = ArrayList<ArrayList<String>>()  //存放区域的集合

            val cityCount = addressList[i].cityList.size

            for (j in 0 until cityCount) {

                val cityName = addressList[i].cityList[j].name // 遍历出城市的名字存放到集合中
                cityList.add(cityName)  // 添加城市

                val city_AreaList = ArrayList<String>()  //存放地区的集合

                if (addressList[i].cityList[j].area == null || addressList[i].cityList[j].area.size == 0) {
                    city_AreaList.add("")
                } else {
                    for (k in 0 until addressList[i].cityList[j].area.size) {
                        // Area entries must be strings; otherwise this cast throws
                        // ClassCastException.
                        val areaName = addressList[i].cityList[j].area[k] as String
                        city_AreaList.add(areaName)
                    }
                }
                province_AreaList.add(city_AreaList)
            }
            cityLists.add(cityList)
            areaLists.add(province_AreaList)
        }
    }

    /**
     * 保存地址
     */
    fun submitAddress() {
        // Validation first stores the trimmed name, phone and detail into their fields, so the map
        // uses those values. Both buttons stay off until onAddressSaved re-enables save or onError
        // re-enables both. Submit returns only when repricing reaches bindOrderData.
        if (validateAddressInput()) {
            val params = hashMapOf<String, String>()
            params["name"] = userName
            params["phone"] = userPhone
            params["province"] = province
            params["city"] = city
            params["district"] = district
            params["address"] = detailAddress
            params["defaultAddress"] = "0"
            findViewById<TextView>(R.id.tv_save_user_info).isClickable = false
            findViewById<TextView>(R.id.tv_submit_order).isClickable = false
            mPresenter?.addAddress(params)
        }
    }

    /**
     * 解析Json
     */
    fun parseAddressJson(result: String): ArrayList<JsonBean> {//Gson 解析
        // Any parse failure is caught and logged, and the entries converted before it are still
        // returned. Malformed JSON therefore yields a shorter or empty list rather than an
        // exception.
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

    /**
     * Trims every char up to and including space, which covers control characters. It then checks,
     * in order: name, phone presence, phone format through PhoneUtils.isMobile, province, and
     * detail address. The first failure shows its toast and returns false. The trimmed inputs stay
     * in the fields even when validation fails.
     */
    private fun validateAddressInput(): Boolean {
        userName = findViewById<EditText>(R.id.et_user_name).text.toString().trim { it <= ' ' }
        userPhone = findViewById<EditText>(R.id.et_user_phoneNumber).text.toString().trim { it <= ' ' }
        detailAddress = findViewById<EditText>(R.id.et_user_address).text.toString().trim { it <= ' ' }
        //校验姓名
        if (StringUtils.isBlankOrNullText(userName)) {
            ToastUtils.showToast(getString(R.string.please_input_person))
            return false
        }
        //校验手机号
        if (StringUtils.isBlankOrNullText(userPhone)) {
            ToastUtils.showToast(getString(R.string.please_input_person_phone))
            return false
        }
        if (!PhoneUtils.isMobile(userPhone)) {
            ToastUtils.showToast(getString(R.string.phone_format_err))
            return false
        }
        //校验地区
        if (StringUtils.isBlankOrNullText(province)) {
            ToastUtils.showToast(getString(R.string.please_selected_address))
            return false
        }
        //校验详细地址
        if (StringUtils.isBlankOrNullText(detailAddress)) {
            ToastUtils.showToast(getString(R.string.please_input_detailed_address))
            return false
        }
        return true
    }

    /**
     * result carries the new address id. The card text joins the region label with the typed
     * detail, the page scrolls back to the top, and the order is repriced for that address. Submit
     * is not re-enabled here; bindOrderData does that when the new price arrives.
     */
    override fun onAddressSaved(result: AddAddressData) {
        findViewById<TextView>(R.id.tv_save_user_info).isClickable = true
        addressId = result.result
        findViewById<LinearLayout>(R.id.full_user_layout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.show_user_address_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_show_user_name).text = userName
        findViewById<TextView>(R.id.tv_show_user_phone_num).text = userPhone
        findViewById<TextView>(R.id.tv_show_user_detailed_address).text = findViewById<TextView>(R.id.et_user_region).text.toString() + detailAddress
        findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
        findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
        requestOrderPrice()
    }

    /**
     * Shared error path for address and order requests, so both buttons become clickable again
     * whichever request was pending.
     */
    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        findViewById<TextView>(R.id.tv_save_user_info).isClickable = true
        findViewById<TextView>(R.id.tv_submit_order).isClickable = true
    }

    /**
     * orderType is decided by later rules overriding earlier ones: 7 for isKill or else 1, then 9
     * if sourceId is set, then 5 plus activityId if activityId is set. Example: isKill true,
     * sourceId set and activityId empty gives 9; adding an activityId gives 5.
     */
    private fun requestOrderPrice() {
        val params = hashMapOf<String, String>()
        params["goodsInfo"] = goodsInfo
        params["addressId"] = addressId
        //秒杀
        if (isKill) {
            params["orderType"] = "7"
        } else {
            params["orderType"] = "1"
        }

        if (!TextUtils.isEmpty(sourceId)) {
            params["orderType"] = "9"
        }

        if (!TextUtils.isEmpty(activityId)) {
            params["activityId"] = activityId
            params["orderType"] = "5"
        }

        zeroCode?.let {
            params["zeroCode"] = it
        }
        // The sourceId key is sent whenever sourceId is non-null, including when it is empty.
        sourceId?.let {
            params["sourceId"] = it
        }
        mPresenter?.createOrder(params)
    }

    /**
     * Presenter reply to createOrder, so every reprice ends in bindOrderData.
     */
    override fun onOrderDataLoaded(result: CreateOrderData) {
        bindOrderData(result)
    }

    /**
     * Returns before touching submit if addressId is empty. It builds the request by
     * round-tripping orderData.result through JSON into a SubmitOrder, so matching fields keep the
     * priced values, then overrides the purchase fields. It has no activityId rule, so orderType
     * ends up as 1, 7 or 9. It calls previewOrder, while the group path calls submitOrder.
     */
    fun submitNormalOrder() {

        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToastIfEnabled(getString(R.string.please_input_address))
            return
        }

        val submitOrder = JSON.parseObject(JSON.toJSONString(orderData?.result), SubmitOrder::class.java)
        findViewById<TextView>(R.id.tv_submit_order).isClickable = false
        submitOrder.buyWay = buyWay

        //4.微信 5.支付宝 2.余额，默认微信
        submitOrder.payChannel = payChannel

        //1.普通购买 5.拼团购买  7.秒杀购买
        if (isKill) {
            submitOrder.orderType = "7"
        } else {
            submitOrder.orderType = "1"
        }

        if (!TextUtils.isEmpty(sourceId)) {
            submitOrder.orderType = "9"
        }

        submitOrder.entry = "G"

        submitOrder.addressId = addressId

        if (!TextUtils.isEmpty(payPassword)) {
            submitOrder.payPassword = PasswordEncryptor.encrypt(payPassword)
        }
        //备注
        submitOrder.remark = findViewById<EditText>(R.id.et_order_remarks).text.toString()
        mPresenter?.previewOrder(submitOrder)
    }

    /**
     * Uses the same JSON copy as submitNormalOrder, but orderType is always 5 and isKill and
     * sourceId are ignored. It adds activityId, isJoin, groupId and the two groupon ids taken from
     * the intent.
     */
    fun submitGroupOrder() {

        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToastIfEnabled(getString(R.string.please_input_address))
            return
        }

        val submitOrder = JSON.parseObject(JSON.toJSONString(orderData?.result), SubmitOrder::class.java)
        findViewById<TextView>(R.id.tv_submit_order).isClickable = false
        submitOrder.buyWay = buyWay

        //4.微信 5.支付宝 2.余额，默认微信
        submitOrder.payChannel = payChannel

        //拼团下单类型
        submitOrder.orderType = "5"

        submitOrder.addressId = addressId

        submitOrder.entry = "G"

        //备注
        submitOrder.remark = findViewById<EditText>(R.id.et_order_remarks).text.toString()

        submitOrder.activityId = activityId

        // 是否参团
        submitOrder.isJoin = isJoin

        if (!TextUtils.isEmpty(payPassword)) {
            submitOrder.payPassword = PasswordEncryptor.encrypt(payPassword)
        }
        //拼团id
        submitOrder.groupId = groupId
        submitOrder.grouponGoodsVirtualId = grouponVirtualId
        submitOrder.grouponGoodsItemId = grouponItemId

        mPresenter?.submitOrder(submitOrder)
    }

    /**
     * iswait 1 means the order already exists. Its id and channel go into AppPrefs, and payment
     * starts at once when isNeedPay is 0. Any other isNeedPay posts EventMessage(1), the same
     * event as a successful payment. Otherwise waitKey becomes the polling trace id.
     * onOrderNumberLoaded follows identical steps.
     */
    override fun onOrderNumberResult(result: OrderNumBerData) {
        // 下单轮询
        if (result.result.iswait == 1) {
            AppPrefs.setMarked("is_close", false)
            //直接下单成功
            AppPrefs.putString3("order_id", result.result.orderId)
            AppPrefs.putString3("channel", "1")
            if (result.result.isNeedPay == 0) {
                payHelper?.payOrder(result.result.orderId, "", payChannel)
            } else {
                EventBus.getDefault().post(EventMessage(1))
            }
        } else {
            startOrderPolling(result.result.waitKey)
        }

    }

    /**
     * Stops the polling timer and its dialog so no tick outlives the screen, and undoes the
     * PayManager binding and EventBus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderTimer?.cancel()
        waitDialog?.dismiss()
        PayManager.finishActivity(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Status 1 opens a success page, the group page when activityId
     * is non-empty, forwarding is_main_process. Status 5 re-enables submit and opens order
     * details. Status 9 reloads the wallet. Other statuses are ignored, and only 1 and 5 finish
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage) {
        when (status.status) {
            1 -> {
                Logger.info("填写订单付款成功")
                if (!TextUtils.isEmpty(activityId)) {
                    ARouter.getInstance().build("/shop/collage/pay/success")
                        .withBoolean("is_main_process", intent.getBooleanExtra("is_main_process", false))
                        .navigation(this)
                    finish()
                } else {
                    ARouter.getInstance().build("/shop/pay/success").navigation(this)
                    finish()
                }
            }
            5 -> {
                findViewById<TextView>(R.id.tv_submit_order).isClickable = true
                Logger.info("付款失败")
                ARouter.getInstance().build("/shop/order/details").navigation(this)
                finish()
            }
            9 -> {
                mPresenter?.loadWallet()
            }
        }
    }

    /**
     * Reuses a single WaitDialog and cancels any running timer before creating a new one, so
     * repeated calls never leave two pollers. CountDownHelper gets 300 * 1000 = 300000 and 800,
     * and CountDownCallback receives the traceId map. This class stops the timer in onOrderResult
     * on code 200 or 600, in onOrderFailed and in onDestroy.
     */
    private fun startOrderPolling(traceId: String) {
        if (waitDialog == null) {
            waitDialog = WaitDialog(this)
        }
        waitDialog?.show()
        Logger.debug("kaishi")
        val params = hashMapOf<String, String>()
        params["traceId"] = traceId

        orderTimer?.cancel()
        orderTimer = CountDownHelper(300 * 1000L, 800L)
        orderTimer?.setListener(CountDownCallback(this, params))
        orderTimer?.start()
    }

    /**
     * Code 200 ends polling and then continues exactly like an immediate order in
     * onOrderNumberResult. Code 600 ends polling, shows errMsg and re-enables submit. Any other
     * code changes nothing, so polling carries on.
     */
    override fun onOrderResult(result: OrderResult) {
        if (result.result.code == "200") {
            waitDialog?.dismiss()
            orderTimer?.cancel()
            AppPrefs.setMarked("is_close", false)
            //直接下单成功
            AppPrefs.putString3("order_id", result.result.orderId)
            AppPrefs.putString3("channel", "1")
            if (result.result.isNeedPay == 0) {
                payHelper?.payOrder(result.result.orderId, "", payChannel)
            } else {
                EventBus.getDefault().post(EventMessage(1))
            }
        } else if (result.result.code == "600") {
            waitDialog?.dismiss()
            orderTimer?.cancel()
            com.zallalin.mitao.network.net.http.ToastUtils.show(result.result.errMsg)
            findViewById<TextView>(R.id.tv_submit_order).isClickable = true
        }
    }

    /**
     * Ends polling and re-enables submit so the user can try again.
     */
    override fun onOrderFailed(error: String) {
        waitDialog?.dismiss()
        orderTimer?.cancel()
        com.zallalin.mitao.network.net.http.ToastUtils.show(error)
        findViewById<TextView>(R.id.tv_submit_order).isClickable = true
    }

    override fun onOrderNumberLoaded(result: OrderNumBerData) {
        // 下单轮询
        if (result.result.iswait == 1) {
            AppPrefs.setMarked("is_close", false)
            //直接下单成功
            AppPrefs.putString3("order_id", result.result.orderId)
            AppPrefs.putString3("channel", "1")
            if (result.result.isNeedPay == 0) {
                payHelper?.payOrder(result.result.orderId, "", payChannel)
            } else {
                EventBus.getDefault().post(EventMessage(1))
            }
        } else {
            startOrderPolling(result.result.waitKey)
        }
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.FillOrderPage)
    }

    /**
     * Stores unAvailAmount as a Float and shows it in tv_wallet.
     */
    override fun onWalletLoaded(t: MyWalletData) {
        walletBalance = t.result.unAvailAmount.toFloat()
        findViewById<TextView>(R.id.tv_wallet).text = "¥$walletBalance"
    }

    fun showWalletTipsDialog() {
        val dialog = WalletTipsDialog(this)
        dialog.show()
    }

    fun showPayTipsDialog() {
        /**提示设置支付密码*/
        val dialog = PayTipsDialog(this)
        dialog.show()
    }

    /**
     * Creates a new dialog each time and keeps it in payCheckDialog so onPayCheckResult can
     * dismiss it. It shows payAmount and passes the password to a PaymentPasswordListener over
     * this activity.
     */
    fun showPayCheckDialog() {
        /**支付弹窗*/
        payCheckDialog = PayCheckDialog(this)
        payCheckDialog?.setPrice(orderData?.result?.payAmount)
        payCheckDialog?.setPasswordListener(PaymentPasswordListener(this))
        payCheckDialog?.show()
    }

    /**
     * An empty result does nothing. toBoolean is true only for the text true in any letter case,
     * so true opens the pay dialog and any other text opens the prompt to set a pay password.
     */
    override fun onWalletStatusResult(t: ReturnData) {
        if (!TextUtils.isEmpty(t.result)) {
            if (!t.result.toBoolean()) {
                showPayTipsDialog()
            } else {
                //显示支付弹窗
                showPayCheckDialog()
            }
        }
    }

    /**
     * Runs after the password check: hides the keyboard, closes the dialog, then submits as a
     * normal order when StringUtils.isBlankOrNullText(activityId) holds and as a group order
     * otherwise. The reply's content is not read.
     */
    override fun onPayCheckResult(t: ReturnData) {
        hideInputMethodManager()
        payCheckDialog?.dismiss()
        if (StringUtils.isBlankOrNullText(activityId)) {
            submitNormalOrder()
        } else {
            submitGroupOrder()
        }
    }
}

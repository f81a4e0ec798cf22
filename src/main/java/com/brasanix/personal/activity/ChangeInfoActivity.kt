/*
 * Lets the user confirm delivery details for a points exchange order and submit it. initData reads
 * the order id from the launching intent and asks the presenter for the order and the default
 * address. The answers arrive in showOrderInfo and showAddress, which fill the views and the
 * private fields. A different address can come back through onActivityResult. submit sends the
 * stored fields through the presenter, and onSubmitSuccess or onError end the request.
 */
package com.brasanix.personal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.AddressData
import com.brasanix.personal.entry.PointOrderInfoData
import com.brasanix.personal.model.ChangeInfoModel
import com.brasanix.personal.mvp.view.AddressView
import com.brasanix.personal.presenter.OrderPresenter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ChangeInfoActivity : ZmtMvpActivity<ChangeInfoModel, AddressView, OrderPresenter>(), AddressView {
    /**
     * Points price of the order, taken from showOrderInfo; onSubmitSuccess subtracts it from the
     * cached balance.
     */
    private var pointsCost = 0
    override fun getTitleBarView(): TitleBar {
        return findViewById<View>(R.id.titleBar) as TitleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    /**
     * Order being confirmed: set from the "orderId" intent extra in initData, sent in submit, and
     * saved to prefs on success.
     */
    private var orderId = ""
    private var quantity = ""
    private var productId = ""
    private var channelType = ""
    /**
     * The delivery fields below are filled by showAddress or by an address picked in
     * onActivityResult, and read by submit.
     */
    private var tel = ""
    private var mobile = ""
    private var consignee = ""
    private var address = ""
    private var province = ""
    private var city = ""
    private var district = ""
    private var remark = ""
    /**
     * Id of the chosen address as text, readable from outside but written only here; showAddress
     * sets it to an empty string when no address exists.
     */
    var addressId = ""
        private set

    override fun getLayoutUI(): Int {
        return R.layout.activity_change_info
    }

    override fun initData() {
        orderId = intent.getStringExtra("orderId")
        // Both loads start here; their answers come back through showOrderInfo and showAddress.
        mPresenter?.loadOrder(orderId)
        mPresenter?.loadAddress()
    }

    override fun initView() {
        initTitleBar("兑换信息")
        mImmersionBar?.fitsSystemWindows(true)
                ?.titleBar(titleBarV)
                ?.statusBarColor(R.color.white)
                ?.init()
        findViewById<View>(R.id.tv_submit).setOnClickListener(clickListener)
        findViewById<View>(R.id.address_layout).setOnClickListener(clickListener)
        // channelType is "ANDROID_" followed by the device id, and it is sent with the submit
        // request.
        channelType = "ANDROID_" + DeviceUtil.getDeviceId(baseContext)
    }

    override fun showOrderInfo(result: PointOrderInfoData) {
        val result1 = result.result
        // Only the first pack and its first goods entry are read, so both lists need at least one
        // element.
        val packList = result1.packList[0]
        val goodsList = packList.goodsList[0]
        val goodImage = findViewById<View>(R.id.iv_good) as RoundImageView
        ViewUtils.loadUrlWithPlaceholder(goodImage, goodsList.imgProduct, R.color.color_fafafa)
        val goodName = findViewById<View>(R.id.tv_good_name) as TextView
        goodName.text = goodsList.name
        val goodDes = findViewById<View>(R.id.tv_good_des) as TextView
        goodDes.text = goodsList.remarkProduct
        val goodNums = findViewById<View>(R.id.tv_good_nums) as TextView
        goodNums.text = "x " + goodsList.num
        val orderNumber = findViewById<View>(R.id.tv_order_number) as TextView
        orderNumber.text = result.result.orderId
        val orderPoints = findViewById<View>(R.id.tv_order_points) as TextView
        // integral is shown with the 积分 suffix and kept in pointsCost; productId and quantity are
        // stored as text.
        orderPoints.text = result.result.integral.toString() + "积分"
        pointsCost = result.result.integral
        productId = goodsList.productId
        quantity = goodsList.num.toString()
    }

    /**
     * A null result switches the card to the choose-address prompt and clears addressId. Otherwise
     * the name, phone and detail rows are shown, and the delivery fields are copied for submit.
     */
    override fun showAddress(result: AddressData) {
        if (result.result != null) {
            val address = result.result
            val chooseView = findViewById<View>(R.id.tv_chose_address) as TextView
            chooseView.visibility = View.GONE
            val nameView = findViewById<View>(R.id.tv_name) as TextView
            nameView.visibility = View.VISIBLE
            val phoneView = findViewById<View>(R.id.tv_phone) as TextView
            phoneView.visibility = View.VISIBLE
            val detailView = findViewById<View>(R.id.tv_address_detail) as TextView
            detailView.visibility = View.VISIBLE
            val nameView2 = findViewById<View>(R.id.tv_name) as TextView
            nameView2.text = address.name
            val phoneView2 = findViewById<View>(R.id.tv_phone) as TextView
            phoneView2.text = address.phone
            addressId = address.id.toString()
            // The address's phone fills both mobile and tel.
            mobile = address.phone
            tel = address.phone
            consignee = address.name
            this.address = address.address
            province = address.province
            city = address.city
            district = address.district
            val detailView2 = findViewById<View>(R.id.tv_address_detail) as TextView
            // The detail row joins province, city, district and street with no separator between
            // them.
            detailView2.text = address.province + address.city + address.district + address.address
        } else {
            val chooseView = findViewById<View>(R.id.tv_chose_address) as TextView
            chooseView.visibility = View.VISIBLE
            val nameView = findViewById<View>(R.id.tv_name) as TextView
            nameView.visibility = View.GONE
            val phoneView = findViewById<View>(R.id.tv_phone) as TextView
            phoneView.visibility = View.GONE
            val detailView = findViewById<View>(R.id.tv_address_detail) as TextView
            detailView.visibility = View.GONE
            addressId = ""
        }
    }

    /**
     * Request code 1201 is the address picker; other codes and non-OK results leave the current
     * address untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1201: result of choosing a delivery address
        if (resultCode == Activity.RESULT_OK && requestCode == 1201) {
            // With no returned addressId, the default address is reloaded from the presenter and
            // is then shown through showAddress.
            if (data == null || data.getStringExtra("addressId") == null) {
                mPresenter?.loadAddress()
                return
            }
            addressId = data.getStringExtra("addressId")
            val nameView = findViewById<View>(R.id.tv_name) as TextView
            nameView.text = data.getStringExtra("name")
            val phoneView = findViewById<View>(R.id.tv_phone) as TextView
            phoneView.text = data.getStringExtra("tel")
            val detailView = findViewById<View>(R.id.tv_address_detail) as TextView
            // The detail row shows the "address" extra, while the street sent on submit comes from
            // "address1".
            detailView.text = data.getStringExtra("address")
            mobile = data.getStringExtra("name")
            tel = data.getStringExtra("tel")
            mobile = data.getStringExtra("tel")
            consignee = data.getStringExtra("name")
            address = data.getStringExtra("address1")
            province = data.getStringExtra("province")
            city = data.getStringExtra("city")
            district = data.getStringExtra("district")
            // Same view switch as the non-null branch of showAddress.
            val chooseView = findViewById<View>(R.id.tv_chose_address) as TextView
            chooseView.visibility = View.GONE
            val nameView2 = findViewById<View>(R.id.tv_name) as TextView
            nameView2.visibility = View.VISIBLE
            val phoneView2 = findViewById<View>(R.id.tv_phone) as TextView
            phoneView2.visibility = View.VISIBLE
            val detailView2 = findViewById<View>(R.id.tv_address_detail) as TextView
            detailView2.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the order id, channel type and delivery fields as a string map. The values are
     * whatever showAddress or onActivityResult last stored, or empty strings if neither ran.
     */
    fun submit() {
        val param = HashMap<String, String?>()
        param.put("orderId", orderId)
        param.put("channelType", channelType)
        param.put("mobile", mobile)
        param.put("tel", tel)
        param.put("consignee", consignee)
        param.put("address", address)
        param.put("province", province)
        param.put("city", city)
        param.put("district", district)
        val submitView = findViewById<View>(R.id.tv_submit) as TextView
        // linksClickable is cleared while the request is pending and set back to true in
        // onSubmitSuccess and onError.
        submitView.linksClickable = false
        mPresenter?.submitOrder(param)
    }

    /**
     * Saves the order id under order_id, opens the /shop/order/details route, lowers the cached
     * MY_POINTS_NUM by pointsCost, posts UserEventMessage(8) and closes this screen.
     */
    override fun onSubmitSuccess(result: JSONObject) {
        AppPrefs.putString("order_id", orderId)
        ARouter.getInstance().build("/shop/order/details").navigation(this@ChangeInfoActivity)
        val eventMessage = UserEventMessage(8)
        // For example, a cached balance of 500 and an order costing 120 leaves 380. Only the local
        // copy in AppPrefs changes here.
        val integral = AppPrefs.getInt("MY_POINTS_NUM") - pointsCost
        AppPrefs.putInt("MY_POINTS_NUM", integral)
        EventBus.getDefault().post(eventMessage)
        val submitView = findViewById<View>(R.id.tv_submit) as TextView
        submitView.linksClickable = true
        finish()
    }

    /**
     * Shows the error text through ToastUtils.showToastIfEnabled and restores linksClickable on
     * the submit view.
     */
    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        val submitView = findViewById<View>(R.id.tv_submit) as TextView
        submitView.linksClickable = true
    }

    /**
     * One handler instance serves both the submit button and the address row.
     */
    private val clickListener = ChangeInfoClickHandler(this)
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.ExchangePage)
    }

}

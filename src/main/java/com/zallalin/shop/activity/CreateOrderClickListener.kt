/*
 * Routes clicks on the order confirmation screen, by view id, to the activity's coupon, address,
 * payment-channel and submit actions. Each branch reads or writes state held on
 * CreateOrderActivity, such as orderData, payChannel and the wallet fields. Coupon and address
 * screens return their results to the activity under orderRequestCode and addressRequestCode.
 */
package com.zallalin.shop.activity

import android.text.TextUtils
import android.view.View
import com.brasanix.tools.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.utils.ViewUtils
import com.miteria.common.utils.StringUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.ClickHelper
import com.zallalin.shop.R

class CreateOrderClickListener(private val activity: CreateOrderActivity) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        // The base handler runs first; the id branched on below is inherited from
        // SafeClickListener, not declared here.
        super.onClick(view)
        when (id) {
            R.id.collage_discount_layout -> {
                // The whole order is serialized to JSON so SelectCouponActivity can read it from
                // the orderInfo extra.
                val jsonString = JSON.toJSONString(activity.orderData)
                Logger.debug(jsonString)
                val builder = ViewUtils.createIntentBuilder(activity, SelectCouponActivity::class.java)
                builder.putIntentExtra("orderInfo", jsonString)
                builder.startForResult(activity.orderRequestCode)
            }
            R.id.show_user_address_layout -> ARouter.getInstance().build("/center/address/list")
                    .withBoolean("order", true)
                    .navigation(activity, activity.addressRequestCode)
            R.id.user_region_layout -> {
                activity.hideInputMethodManager()
                activity.showAddressPicker()
                Tracker.trackClick(activity.getString(R.string.FillOrderPage_select_address))

            }
            R.id.tv_save_user_info -> {
                activity.hideInputMethodManager()
                activity.submitAddress()
            }
            R.id.wechat_pay_layout -> {
                // Clicking the channel already chosen returns early, so the icons are redrawn only
                // when payChannel actually changes between "4" and "5".
                if (activity.payChannel == "4")return
                activity.payChannel = "4"
                activity.updatePayIcons(activity.payChannel)
            }
            R.id.alipay_pay_layout -> {
                if (activity.payChannel == "5")return
                activity.payChannel = "5"
                activity.updatePayIcons(activity.payChannel)
            }
            R.id.tv_submit_order -> {
                when {
                //钱包积分
                    activity.walletOpen && TextUtils.isEmpty(activity.sourceId) -> {
                        val payAmount = activity.orderData?.result?.payAmount?.toFloat()!!
                        if (payAmount > activity.walletBalance){
                            activity.showWalletTipsDialog()
                        }else{
                            activity.presenter?.loadReturnList()
                        }
                    }
                //普通商品
                    StringUtils.isBlankOrNullText(activity.activityId)-> {
                        activity.submitNormalOrder()
                    }
                    //团购
                    else -> activity.submitGroupOrder()
                }
            }
        }
    }
}

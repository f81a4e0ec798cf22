/*
 * Dispatches clicks on the product detail screen's cart, buy, sell and share controls by view id.
 * Every branch first checks AppPrefs.isLogin; for a logged-out user it opens the "/login/phone"
 * route instead of acting. The shareToDialog and shouldRefresh flags are set on
 * ProductDetailsActivity before the permission request or popup that follows.
 */
package com.zallalin.shop.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ImShareHelper
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.R

class ProductDetailsClickListener(private val activity: ProductDetailsActivity) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        when (id) {
            R.id.layout_shoppingcart_num -> {
                if (AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/shop/cart").navigation()
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
            R.id.layout_shoppingcart_phone -> {
                if (AppPrefs.isLogin()) {
                    // shareToDialog is true here and false in ProductShareClickListener, which
                    // makes the same storage permission request with code 1001, so this flag is
                    // what tells the two paths apart.
                    activity.shareToDialog = true
                    activity.requestPermission(1001, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
            R.id.buy_good_layout -> {
                if (AppPrefs.isLogin()) {
                    // buy_good_layout and sale_good_layout both can open the cart popup, but they
                    // leave shouldRefresh false and true respectively.
                    activity.shouldRefresh = false
                    activity.showShoppingCartPopup()
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }

            }
            R.id.sale_good_layout -> {
                if (AppPrefs.isLogin()) {
                    activity.shouldRefresh = true
                    // When isZero is "1", the presenter's checkZero runs instead of the popup; any
                    // other value, including null, opens the popup directly.
                    if ("1" == activity.isZero) {
                        activity.presenter?.checkZero()
                    } else {
                        activity.showShoppingCartPopup()
                    }
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
            R.id.hi_share_good -> {
                if (AppPrefs.isLogin()) {
                    ImShareHelper.shareImCustomWithPrice(1, activity.webUrl, activity.goodsName, activity.sellingPoints, activity.imgUrl, activity.price)
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
            R.id.save_share_good -> {
                if (AppPrefs.isLogin()) {
                    // The share URL is wrapped in a one-entry map under the key url for the
                    // presenter's loadJsonResult.
                    activity.presenter?.loadJsonResult(MapBuilder.buildMap("url", activity.shareUrl))
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
            R.id.wechat_share_good -> {
                if (AppPrefs.isLogin()) {
                    activity.shareMiniProgram()
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                }
            }
        }
    }
}

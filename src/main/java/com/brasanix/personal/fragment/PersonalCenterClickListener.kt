/*
 * Routes clicks on the personal center screen, by the clicked view's id, to settings, profile,
 * social, order, address, level, live and chat screens. Some branches start activities through
 * createIntentBuilder with the fragment's activity, and some navigate by ARouter path. The rest
 * delegate to open methods on the fragment. An id with no branch does nothing.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.web.Urls
import com.fensato.www.utils.ViewUtils.createIntentBuilder
import com.brasanix.personal.R
import com.brasanix.personal.activity.BaseUrlActivity
import com.brasanix.personal.activity.MyCareActivity
import com.brasanix.personal.activity.MyFansActivity
import com.brasanix.personal.activity.PersonalInfoActivity
import com.brasanix.personal.activity.SettingActivity
import com.brasanix.personal.activity.address.AddressListActivity
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

class PersonalCenterClickListener(private val personalCenterFragment: PersonalCenterFragment) : SafeClickListener() {
    override fun onClick(view: View?) {
        // Runs the base handler first; id below is the clicked view's id, inherited from
        // SafeClickListener.
        super.onClick(view)
        when (id) {
            //系统配置
            R.id.iv_setting -> {
                // activity?.let makes this a no-op when the fragment is not attached, and ?.start
                // skips starting when createIntentBuilder returns null. The other
                // createIntentBuilder branches follow the same pattern.
                personalCenterFragment.activity?.let {
                    createIntentBuilder(it, SettingActivity::class.java)?.start()
                }
            }

            /**
             * 跳转到动态
             */
            R.id.trends_layout -> {
                // Opens the current user's own detail page, with user_id read from the AppPrefs
                // key userID. activity!! requires the fragment to be attached and throws a
                // NullPointerException otherwise.
                ARouter.getInstance().build("/circle/personal/detail")
                        .withString("user_id", AppPrefs.getString("userID"))
                        .navigation(personalCenterFragment.activity!!)
            }

            //跳转到个人信息
            R.id.center_personal_layout -> {
                personalCenterFragment.activity?.let {
                    createIntentBuilder(it, PersonalInfoActivity::class.java)?.start()
                }
            }

            //跳转到我的关注
            R.id.care_layout -> {
                personalCenterFragment.activity?.let {
                    createIntentBuilder(it, MyCareActivity::class.java)?.start()
                }
            }

            //Hi
            R.id.iv_hi -> ARouter.getInstance().build("/app/hi/list").navigation(personalCenterFragment.context)

            //跳转到我的粉丝
            R.id.fans_layout -> {
                personalCenterFragment.activity?.let {
                    createIntentBuilder(it, MyFansActivity::class.java)?.start()
                }
            }

            //积分中心
            R.id.center_sign_layout -> personalCenterFragment.openScoreCenter()

            //积分中心
            R.id.integral_layout -> personalCenterFragment.openScoreCenter()


            //我的订单
            R.id.my_order_layout -> {
                // The order list, the four order-status entries below and the score center are all
                // opened by fragment methods, so their screens are chosen there, not here.
                personalCenterFragment.openOrderList()
            }

            /*
              跳转到拼单页面
            */
            R.id.my_group_buy_layout -> ARouter.getInstance().build("/shop/collage").navigation(personalCenterFragment.context)


            R.id.my_collection_layout -> ARouter.getInstance().build("/circle/collect/my").navigation(personalCenterFragment.context)

            /*
               跳转到 优惠卷页面
             */
            R.id.my_coupon_layout -> ARouter.getInstance().build("/mall/shop/my/coupon").navigation(personalCenterFragment.context)

            /*
              跳转到 收货地址
             */
            R.id.my_address_layout -> {
                personalCenterFragment.activity?.let {
                    createIntentBuilder(it, AddressListActivity::class.java)
                            ?.putIntentExtra("isItemClick", "0")?.start()
                }
            }

            //跳转到经验值总览
            R.id.iv_user_level -> {
                // The level page URL is expLineUrl followed directly by the base and token
                // parameter strings; no separator is added here.
                val url = Urls.expLineUrl + Urls.getBaseParams() + Urls.getTokenParams()

                //打开网页
                personalCenterFragment.activity?.let {
                    // Hands the built url to BaseUrlActivity together with a fixed title.
                    createIntentBuilder(it, BaseUrlActivity::class.java)
                            ?.putIntentExtra("title", "当前等级")
                            ?.putIntentExtra("url", url)
                            ?.start()
                }
            }
            /*
                跳转到待付款页面
             */
            R.id.center_unpaid_layout -> personalCenterFragment.openAllOrders()

            /*
                跳转到未发货页面
             */
            R.id.center_not_deliver_layout -> personalCenterFragment.openWaitPayOrders()

            /*
                跳到待收货页面
             */
            R.id.center_not_receive_layout -> personalCenterFragment.openWaitReceiveOrders()

            /*
                跳到退换货页面
             */
            R.id.center_after_sale_layout -> personalCenterFragment.openRefundPage()

            // Vip的 查看更多
            R.id.item_vip_more -> {
                // The More entry of the VIP card and the official VIP badge both lead to the same
                // member center.
                personalCenterFragment.openMemberCenter()
            }

            // Vip
            R.id.isOfficial_vip -> {
                personalCenterFragment.openMemberCenter()
            }

            // 直播 》礼物收礼
            R.id.center_my_live -> {
                personalCenterFragment.openGiveGifts()
            }

            // 开始直播
            R.id.tv_start_live -> {
                // Navigates to the live creation route with the fragment's context, then closes
                // the live dialog; ?. leaves nothing to close when liveDialog is null.
                ARouter.getInstance().build("/live/add").navigation(personalCenterFragment.context)

                personalCenterFragment.liveDialog?.dismiss()
            }

            R.id.icGoService -> {
                // Unlike the other ARouter branches, no context is passed to navigation here.
                ARouter.getInstance().build("/app/chat").navigation()
            }
        }
    }
}

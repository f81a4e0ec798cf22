/*
 * Handles a tap on a coupon row. It records a click labelled with the CouponPage_use string. Then,
 * only for coupons whose fragment useStatus is "0" and whose forwardAppUrl is non-empty, it parses
 * that URL text as JSON into an AppJumpParamsBean. The result goes to the shared banner-click
 * handler as a MyBannerClickBean.
 */
package com.zallalin.shop.fragment

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.bean.AppJumpParamsBean
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.zallalin.shop.R

class CouponItemClickListener(val fragment: CouponListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View?, position: Int) {
        // Tracking runs before both checks, so every tap is recorded even when nothing opens.
        Tracker.trackClick(fragment.getString(R.string.CouponPage_use))
        if ("0" != fragment.useStatus) {
            return
        }
        if (TextUtils.isEmpty(fragment.coupons[position].forwardAppUrl)) {
            return
        }
        var appJumpParamsBean: AppJumpParamsBean? = JSON.parseObject(fragment.coupons[position].forwardAppUrl, AppJumpParamsBean::class.java)
        var click = MyBannerClickBean()
        click.dictValue = appJumpParamsBean!!.dictValue
        click.functionName = appJumpParamsBean!!.functionName
        click.bannerAppJumpParams = appJumpParamsBean
        click.clickType = 1
        ModelLinsenterHelper.getInstener().onBannerClick(fragment.context!!, click)
    }
}

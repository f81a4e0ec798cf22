/*
 * Handles a tap on a coupon list row. A row with an empty or null forward URL only closes the
 * dialog. Otherwise the URL is parsed as JSON jump parameters, wrapped in a banner-click bean and
 * passed to the shared banner-click handler, and then the dialog closes.
 */
package com.zallalin.shop.views

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.bean.AppJumpParamsBean
import com.fensato.www.bean.MyBannerClickBean
import com.zallalin.shop.bean.CouponData

internal class CouponItemClickListener(private val dialog: ShopCouponDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        // Reads the row from the dialog's own list rather than from the adapter, so the two must
        // stay in the same order; the cast fails if the element is not a CouponData.ResultBean.
        val data = dialog.list[position] as CouponData.ResultBean
        // TextUtils.isEmpty treats null and "" alike, so both take the plain dismiss path.
        if (TextUtils.isEmpty(data.getForwardAppUrl())) {
            dialog.dismiss()
        } else {
            // If the string is not valid JSON, fastjson throws here and the dismiss below is not
            // reached.
            val jumpBean = JSON.parseObject(data.getForwardAppUrl(), AppJumpParamsBean::class.java)
            val bean = MyBannerClickBean().also {
                it.setDictValue(jumpBean.getDictValue())
                it.setFunctionName(jumpBean.getFunctionName())
                it.setBannerAppJumpParams(jumpBean)
                it.setClickType(1)
            }
            // Navigation starts from the dialog's mContext before the dialog is dismissed.
            ModelLinsenterHelper.getInstener().onBannerClick(dialog.mContext, bean)
            dialog.dismiss()
        }
    }
}

/*
 * Handles a tap on a menu icon. It takes the row index from the view's tag, parses that bean's
 * forwardAppUrl JSON into an AppJumpParamsBean, and copies its dictValue and functionName into a
 * MyBannerClickBean. It then hands that bean to the same onBannerClick handler that carousel
 * banners use.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.AppJumpParamsBean
import com.fensato.www.bean.MyBannerClickBean
import com.brasanix.tools.ClickHelper

class FindMenuItemClickListener(private val adapter: FindMenuItemAdapter): ClickHelper.SafeClickListener(){

    override fun onClick(view: View?) {
        super.onClick(view)
        // The view must carry its row index as an Int tag, or this cast throws.
        val position = view?.tag as Int
        val iconListBean = adapter.beans[position]
        val jsonParam = iconListBean.forwardAppUrl
        val parseObject = JSON.parseObject(jsonParam, AppJumpParamsBean::class.java)
        val bannerClickBean = MyBannerClickBean()
        bannerClickBean.dictValue = parseObject.dictValue
        bannerClickBean.functionName = parseObject.functionName
        bannerClickBean.bannerAppJumpParams = parseObject
        // clickType 1 is the same value FindPostRecommendedBannerListener sets.
        bannerClickBean.clickType = 1
        ModelLinsenterHelper.getInstener().onBannerClick(adapter.context!!, bannerClickBean)
    }
}

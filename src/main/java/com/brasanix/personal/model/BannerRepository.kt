/*
 * Forwards banner requests to the inherited api: one loads a banner's click target as a
 * BannerClickBean, the other saves activity click records, and each map goes to api as given.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.fensato.www.bean.BannerClickBean
import com.brasanix.personal.api.ApiService

/**
 * banner跳转页面相关的数据仓库
 */
class BannerRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载banner跳转商品详情或服务详情的数据
     * @param params 接口需要的参数
     */
    @SuppressLint("CheckResult")
    fun loadBannerClick(params: Map<String, Any>?): io.reactivex.Flowable<BannerClickBean> {
        // With a null api, ?. yields null and !! then throws NullPointerException.
        return this.api?.queryBannerClick(params)!!
    }

    /**
     * 保存活动的点击量和参与人数
     * @param params 接口需要的参数
     */
    @SuppressLint("CheckResult")
    fun recordBanner(params: Map<String, Any>?): io.reactivex.Flowable<com.google.gson.JsonObject> {
        return this.api?.saveBannerRecord(params)!!
    }
}

/*
 * Groups the CircleApi calls that check circle-creation permission, load and search category
 * pages, and claim points. Each method passes params through and returns the API's Flowable
 * unchanged. Paged results arrive as PageListBaseBean holding CircleListBean.ResultBean items, and
 * point claims come back as raw JsonObject. A null api or result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.PageListBaseBean
import io.reactivex.Flowable

class CreateCommunityRepository : BaseApiRepository<CircleApi>() {

    /*创建圈子权限接口*/
    fun createCommunityAuthority(params: Map<String, Any>?): Flowable<CreateCommunityAuthorityBean> {
        // LiveRepository.fetchCommunityAuthority calls this same getCreateCommunityAuthority
        // method.
        return api?.getCreateCommunityAuthority(params)!!
    }

    /*分类页数据*/
    fun fetchPageList(params: Map<String, Any>?): Flowable<PageListBaseBean<CircleListBean.ResultBean>> {
        return api?.getPageList(params)!!
    }

    /*分类搜索*/
    fun fetchAuthPageList(params: Map<String, Any>?): Flowable<PageListBaseBean<CircleListBean.ResultBean>> {
        return api?.getAuthPageList(params)!!
    }

    /*圈子领取积分*/
    fun saveUserTarget(params: Map<String, Any>?): Flowable<JsonObject> {
        return api?.saveUserTarget(params)!!
    }
}

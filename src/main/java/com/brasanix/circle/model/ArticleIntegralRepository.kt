package com.brasanix.circle.model

import com.fensato.www.database.ArticleDBService
import com.fensato.www.database.bean.ArticleBean
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import io.reactivex.e_2

class ArticleIntegralRepository : BaseApiRepository<CircleApi>(){
    /**
     * 获取库中最新文章
     */
    fun getLastArticle(): ArticleBean{
        return ArticleDBService().queryLastBean()
    }

    fun getIntegralRecord(param: Map<String, Any?>): e_2<IntegralBean> {
        return api?.getIntegralRecord(param)!!
    }
}

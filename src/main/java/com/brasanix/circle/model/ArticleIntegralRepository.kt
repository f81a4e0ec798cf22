/*
 * Pairs a local read of the newest stored article with a network post whose reply is an
 * IntegralBean.
 */
package com.brasanix.circle.model

import com.fensato.www.database.ArticleDbService
import com.fensato.www.database.bean.ArticleBean
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import io.reactivex.Flowable

class ArticleIntegralRepository : BaseApiRepository<CircleApi>(){
    /**
     * 获取库中最新文章
     */
    fun getLastArticle(): ArticleBean{
        // Runs synchronously on the caller's thread, using a fresh ArticleDbService on every call.
        return ArticleDbService().getLatestArticle()
    }

    fun savePost(param: Map<String, Any?>): Flowable<IntegralBean> {
        return api?.savePost(param)!!
    }
}

/*
 * Same local newest-article read as ArticleIntegralRepository, plus a request that returns a
 * fastjson JSONObject rather than the Gson JsonObject the other repositories here use.
 */
package com.brasanix.circle.model

import com.alibaba.fastjson.JSONObject
import com.fensato.www.database.ArticleDbService
import com.fensato.www.database.bean.ArticleBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class ArticleRepository : BaseApiRepository<CircleApi>(){
    /**
     * 获取库中最新文章
     */
    fun getLastArticle(): ArticleBean{
        return ArticleDbService().getLatestArticle()
    }

    /**
     * 获取文章数据
     */
    fun getArticleJson(param: Map<String, Any?>): Flowable<JSONObject> {
        // A null api makes the safe call yield null, so !! throws NullPointerException.
        return api?.getArticleJson(param)!!
    }
}

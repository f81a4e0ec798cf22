package com.brasanix.circle.model

import com.alibaba.fastjson.JSONObject
import com.fensato.www.database.ArticleDBService
import com.fensato.www.database.bean.ArticleBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.e_2

class ArticleRepository : BaseApiRepository<CircleApi>(){
    /**
     * 获取库中最新文章
     */
    fun getLastArticle(): ArticleBean{
        return ArticleDBService().queryLastBean()
    }

    /**
     * 获取文章数据
     */
    fun getArticleJson(param: Map<String, Any?>): e_2<JSONObject> {
        return api?.getArticleJson(param)!!
    }
}

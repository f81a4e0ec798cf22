/*
 * Receives the encyclopedia's banner and category data.
 */
package com.brasanix.question_answer.mvp.view

import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.SortBean
import com.miteria.common.baseUI.BaseView

/**
 * 健康百科：轮播图与分类
 */
interface HealthEncyclopediaView : BaseView {
    fun onBannerLoaded(t: BannerClickBean?)
    /**
     * This is the only error callback, so a failure does not say which load failed.
     */
    fun onError8(t: Throwable?)
    fun onSortLoaded(t: SortBean?)
}

package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.PointsRankData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the points ranking: the week's and the month's.
 */
interface PointRankView : BaseView {
    fun showWeekRanking(result: PointsRankData) {}

    fun showMonthRanking(result: PointsRankData) {}
}

/*
 * Starts two ranking requests that return the same PointsRankData type but end in different view
 * calls.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.PointsRankRepository
import com.brasanix.personal.mvp.view.PointRankView

class PointsRankPresenter : BasePresenter<PointsRankRepository, PointRankView>() {

    fun loadRankList() {
        // loadPointsRank results are shown as the weekly ranking by PointsRankListObserver.
        toSubscribe(mModel?.loadPointsRank(), PointsRankListObserver(this))
    }

    fun loadRank() {
        // loadPointsRankList results go to PointsRankItemsObserver, which shows them as the
        // monthly ranking.
        toSubscribe(mModel?.loadPointsRankList(), PointsRankItemsObserver(this))
    }
}

/*
 * Switches the point ranking between the week tab (rankType 1) and the month tab (rankType 2). It
 * stores the new type, restyles the tabs, shows loading and asks the presenter for that list.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.personal.R
import com.brasanix.tools.SafeClickListener

/**
 * 积分排行 tab click
 */
class PointRankTabClickListener(private val activity: PointRankActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            //周榜
            R.id.tv_week_rank -> {
                // Tapping the tab that is already selected returns early, so no loading or reload
                // happens.
                if (activity.rankType == 1) {
                    return
                }
                activity. rankType = 1
                activity.updateTabStyle(activity.rankType)
                activity.showLoading()
                activity.presenter?.loadRankList()
            }
            //月榜
            R.id.tv_month_rank -> {
                if (activity.rankType == 2) {
                    return
                }
                activity. rankType = 2
                activity.updateTabStyle(activity.rankType)
                activity.showLoading()
                // The month tab calls loadRank, while the week tab calls loadRankList.
                activity.presenter?.loadRank()
            }
        }
    }
}

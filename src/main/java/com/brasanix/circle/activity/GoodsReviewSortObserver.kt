/*
 * Stores the received result as channelList before initViewPager runs, then shows the success
 * state.
 */
package com.brasanix.circle.activity

import com.fensato.www.bean.SortBean
import com.miteria.common.rx.BaseSubscriber

class GoodsReviewSortObserver(private val  activity: GoodsReviewActivity) : BaseSubscriber<SortBean>() {
    override fun onNext(t: SortBean?) {
        activity.channelList = t?.result!!
        activity.initViewPager()
        activity.showSuccess()
    }
}

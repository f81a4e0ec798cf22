/*
 * Stores a received sort result as the activity's channel list, then rebuilds its view pager and
 * shows success.
 */
package com.brasanix.circle.activity

import com.fensato.www.bean.SortBean
import com.miteria.common.rx.BaseSubscriber

class CaseShareSortObserver(private val activity:CaseShareActivity):BaseSubscriber<SortBean>() {

    public override fun onNext(beans: SortBean?) {
        // Throws if the bean or its result is null, before the activity is touched.
        val result = beans?.result!!

        activity.channelList = result
        activity.setupViewPager()
        activity.showSuccess()
    }

}

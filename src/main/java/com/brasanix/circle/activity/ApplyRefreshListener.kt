/*
 * Pull-to-refresh resets the apply manager screen to page 1 and reloads its applies.
 */
package com.brasanix.circle.activity

import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlin.jvm.internal.Ref

internal class ApplyRefreshListener(private val activity: CircleApplyManagerActivity, private val ref: Any) : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        activity.page = 1
        // Throws if circleId is null; does nothing if there is no presenter.
        activity.mPresenter?.loadApplies(activity.circleId!!, activity.page)
    }

}

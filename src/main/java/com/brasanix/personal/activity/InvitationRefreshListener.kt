/*
 * Loads the next page of invitations on a pull-up, advancing pageIndex before it requests a page
 * size of 10.
 */
package com.brasanix.personal.activity

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

internal class InvitationRefreshListener(private val activity: InvitationActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Because the increment comes first, a list showing page 1 requests page 2.
        activity.pageIndex ++
        activity.presenter?.loadMyInvitations(activity.pageIndex, 10)
    }
}

package com.brasanix.personal.activity

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.b.b_2

internal class InvitationRefreshListener(private val activity: InvitationActivity) : b_2 {
    override fun a(refreshLayout: RefreshLayout) {
        // Advances the page first, so the request fetches the next 10 invitations.
        activity.pageIndex ++
        activity.presenterOf()?.loadMyInvitations(activity.pageIndex, 10)
    }
}

package com.brasanix.circle.activity

import kotlin.jvm.internal.Ref

internal class ApplyRefreshListener(private val activity: CircleApplyManagerActivity, private val ref: Ref.ObjectRef<*>) : com.scwang.smartrefresh.layout.b.d_2 {
    override fun b(it: com.scwang.smartrefresh.layout.a.i) {
        // A refresh always restarts at page 1. Throws if getCircleId() is null.
        activity.page = 1
        activity.presenterOf()?.loadApplies(activity.getCircleId()!!, activity.page)
    }

}

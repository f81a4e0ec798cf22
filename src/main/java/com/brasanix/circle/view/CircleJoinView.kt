/*
 * Callbacks for joining a circle: show and hide loading calls around requests, and delivery of
 * IntegralBean and JoinCommunityBeforeGroupsInfoBean results.
 */
package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityBeforeGroupsInfoBean

interface CircleJoinView : BaseView{
    fun showJoinLoading()
    fun hideJoinLoading()
    fun showIntegral(integral: IntegralBean)
    fun showJoinBeforeGroupsInfo(data: JoinCommunityBeforeGroupsInfoBean)
}

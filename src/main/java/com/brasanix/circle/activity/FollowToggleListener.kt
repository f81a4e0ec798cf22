/*
 * Toggles following a recommended user from a nested list in SearchCaseShareActivity. The adapter
 * item at fatherPosition is cast to a list of users, and the entry at position is read. Its
 * normalized follow state and both indexes are then sent to the activity's presenter.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.CommendListBean
import kotlin.jvm.internal.Ref

class FollowToggleListener(
    private val activity: SearchCaseShareActivity,
    private val adapter: PostRecommendedItemAdapter?
) : PostRecommendedItemAdapter.PositionListener {
    override fun onPositionChanged(fatherPosition: Int, position: Int) {
        val name = adapter?.items!![fatherPosition] as List<CommendListBean.ResultBean>
        val element = name[position]
        // Any value other than "0" counts as followed. For example, "2" becomes "1", and only "0"
        // stays "0".
        val hadFocus = if (element.getHadFocus() != "0") "1" else "0"
        // The current state, not the target state, is sent. Both indexes let the result be matched
        // to the right nested item.
        activity.mPresenter?.followUser(element.getUserId(), hadFocus, fatherPosition, position
        )
    }
}

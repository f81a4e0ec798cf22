/*
 * Sends a follow change for one entry of the fragment's recommendedMainTitleAdapter. Only position
 * is used, and fatherPosition is not read.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.PostRecommendedItemAdapter

class FollowPositionListener(private val fragment: CircleFragment) :PostRecommendedItemAdapter.PositionListener{
    override fun onPositionChanged(fatherPosition: Int, position: Int) {
        val data = fragment.recommendedMainTitleAdapter?.items
        // Throws if the adapter or its items are null.
        val item = data!![position]
        val status = if (item.hadFocus != "0") "1" else "0"
        fragment.mPresenter?.setFollow(item.userId,status,position)
    }
}

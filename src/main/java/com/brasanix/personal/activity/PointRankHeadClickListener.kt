/*
 * Opens the personal detail page of one of the top three ranked users when that user's head image
 * is tapped. The entry is chosen by which view was clicked.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.R
import com.brasanix.tools.SafeClickListener

/**
 * 积分排行 head click
 */
class PointRankHeadClickListener(private val activity: PointRankActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // A null rankData, a null result or an empty list skips all navigation.
        val result = activity. rankData?.result
        if (result != null && result.size > 0) {
            when (id) {
                R.id.iv_first_head -> {
                    // Each branch checks that the list is long enough for its index, so heads past
                    // the end do nothing. For example, with two entries, tapping the third head
                    // opens nothing.
                    if (result.size >= 1) {
                        val userId = result[0].userId
                        // The ranked user's userId goes to the /circle/personal/detail route as
                        // the user_id extra, launched from the activity.
                        ARouter.getInstance().build("/circle/personal/detail")
                                .withString("user_id", userId)
                                .navigation(activity)
                    }
                }
                R.id.iv_socend_head -> {
                    if (result.size >= 2) {
                        val userId = result[1].userId
                        ARouter.getInstance().build("/circle/personal/detail")
                                .withString("user_id", userId)
                                .navigation(activity)
                    }
                }
                R.id.iv_third_head -> {
                    if (result.size >= 3) {
                        val userId = result[2].userId
                        ARouter.getInstance().build("/circle/personal/detail")
                                .withString("user_id", userId)
                                .navigation(activity)
                    }
                }
            }
        }
    }
}

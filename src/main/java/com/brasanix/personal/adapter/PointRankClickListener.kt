package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointsRankData

/**
 * A rank row's head: opens the personal page of the user whose item the view carries as its tag.
 */
class PointRankClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val item = v.getTag(R.id.tag_one) as? PointsRankData.ResultBean ?: return
        ARouter.getInstance().build("/circle/personal/detail")
                .withString("user_id", item.userId)
                .navigation(v.context)
    }
}

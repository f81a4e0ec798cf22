/*
 * Opens CircleNewMembersActivity for a result with request code 100 and passes it the owning
 * CircleMembersActivity's circleId under the CIRCLE_ID key.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder

/**
 * 点击添加成员
 */
internal class AddMembersClickListener(val activity: CircleMembersActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val builder = activity.createIntentBuilder(CircleNewMembersActivity::class.java)

        builder.putIntentExtra(
                CircleMembersActivity.CIRCLE_ID,
                activity.circleId
        )
        builder.startForResult(100)
    }
}

package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.activity.CreateCircleActivity
import com.brasanix.tools.ClickHelper
import com.fensato.www.utils.createIntentBuilder

/**
 * The invitation row, shown to a user allowed to create a circle, opens the create-circle page.
 */
class InvitationCreateClickListener(private val adapter: InvitationCreateAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (clickId == -1) return
        v?.context?.createIntentBuilder(CreateCircleActivity::class.java)
            ?.putIntentExtra("skip_type", "create")
            ?.start()
    }
}

/*
 * Starts InvitePosterActivity from the invite friends screen on every click, with no extras added
 * to the intent.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils

internal class InvitePosterButtonListener(private val activity: InviteFriendsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ViewUtils.createIntentBuilder(activity, InvitePosterActivity::class.java).start()
    }
}

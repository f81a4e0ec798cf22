/*
 * Starts InvitePosterActivity just as the plain button listener does, but runs SafeClickListener's
 * onClick first.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.SafeClickListener

class InvitePosterClickAction(private val activity: InviteFriendsActivity): SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        ViewUtils.createIntentBuilder(activity, InvitePosterActivity::class.java).start()
    }
}

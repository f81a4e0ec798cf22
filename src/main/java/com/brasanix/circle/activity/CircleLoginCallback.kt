/*
 * Continues the join flow once the IM login reports back. On success it asks the shared helper to
 * join the group by IM id, name and status, passing a CircleJoinCallback. On error it shows a
 * toast and closes the loading dialog.
 */
package com.brasanix.circle.activity

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.listener.LoginCallback
import com.zallalin.mitao.network.net.http.ToastUtils

class CircleLoginCallback(val activity: CircleDetailsActivity): LoginCallback {
    override fun loginStart() {
    }

    override fun loginSuccess() {
        // The helper takes the IM id before the name, which is the reverse of the presenter's
        // joinGroup order in CircleJoinCallback.
        ModelLinsenterHelper.getInstener().notifyjoInGroup(activity.communityInfo?.communityGroupImId.toString(), activity.communityInfo?.communityName.toString(), activity.status, CircleJoinCallback(this))
    }

    override fun loginError() {
        ToastUtils.show("IM异常")
        activity.loadingDialog?.dismiss()
    }
}

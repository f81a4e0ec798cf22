/*
 * Handles the result of a group-join attempt started from CircleLoginCallback. Every outcome
 * dismisses the activity's loading dialog. Success then asks the presenter to join using the
 * community name and group IM id. A pending result shows its message, if any, in a prompt dialog.
 */
package com.brasanix.circle.activity

import com.fensato.www.listener.JoinGroupCallback

class CircleJoinCallback(private val owner: CircleLoginCallback) : JoinGroupCallback {
    override fun onSuccess() {
        owner.activity.loadingDialog?.dismiss()
        owner.activity.mPresenter?.joinGroup(owner.activity.communityInfo?.communityName.toString(),
                owner.activity.communityInfo?.communityGroupImId.toString())
    }

    override fun onPending(message: String?) {
        owner.activity.loadingDialog?.dismiss()
        message?.let { owner.activity.showPromptDialog(it) }
    }

    override fun onFailure() {
        owner.activity.loadingDialog?.dismiss()
    }
}

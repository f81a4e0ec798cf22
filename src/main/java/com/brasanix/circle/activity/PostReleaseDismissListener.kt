package com.brasanix.circle.activity

import android.content.DialogInterface
import com.fensato.www.eventbus.PointMessage
import org.greenrobot.eventbus.EventBus

internal class PostReleaseDismissListener(var activity: PostReleaseActivity): DialogInterface.OnDismissListener {
    /**
     * Runs on every dismissal however the dialog closed; the EventBus call precedes
     * navigateAfterRelease.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().post(PointMessage())
        activity.navigateAfterRelease()
    }

}

package com.brasanix.circle.activity

import android.app.Activity
import android.content.DialogInterface
import com.fensato.www.eventbus.PointMessage
import org.greenrobot.eventbus.EventBus

class CreateCircleDismissListener(private val createActivity: CreateCircleActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().post(PointMessage())
        // The result is set before finish() so the caller receives it.
        createActivity.setResult(Activity.RESULT_OK)
        createActivity.finish()
    }
}

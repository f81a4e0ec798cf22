package com.brasanix.circle.activity

import android.content.DialogInterface
import com.fensato.www.eventbus.PointMessage
import org.greenrobot.eventbus.EventBus

class CreateCircleDismissListener(private val createActivity: CreateCircleActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().post(PointMessage())
        // -1 is Activity.RESULT_OK; it is set before finish() so the caller receives it.
        createActivity.setResult(-1)
        createActivity.finish()
    }
}

/*
 * Handles the publish and cancel buttons of the answer screen. Publish disables itself and, if the
 * input is valid, posts a message with cameraTypeCode to the activity's mHandler, which is the
 * code ReleaseMessageHandler treats as submit. Cancel records a "back" click with Tracker and asks
 * the activity to close.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener

/**
 * 发表/取消点击
 */
class ReleaseClickListener(private val activity: AnswerQuestionsActivity) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.release -> {
                activity.findViewById<TextView>(R.id.release).isClickable = false
                if (activity.isInputValid()) {
                    val msg = activity.mHandler?.obtainMessage()
                    msg?.what = activity.cameraTypeCode
                    activity.mHandler?.sendMessage(msg)
                }
            }
            R.id.cancel -> {
                Tracker.trackClick("back")
                activity.tryClose()
            }
            else -> {}
        }
    }
}

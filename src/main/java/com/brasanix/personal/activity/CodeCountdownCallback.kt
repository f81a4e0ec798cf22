/*
 * Drives the tv_sure resend button during a code countdown. Each tick relabels it with the seconds
 * left, and finishing makes it clickable again with its label and styling restored.
 */
package com.brasanix.personal.activity

import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.tools.util.CountDownHelper

class CodeCountdownCallback(private val activity: PhoneCheckActivity) : CountDownHelper.CountDownListener {
    override fun onTick2(l: Long) {
        // Integer division truncates, so 5999 ms left shows as 5s.
        activity.findViewById<TextView>(R.id.tv_sure).setText("重新发送(" + (l / 1000).toString() + "s)")
    }

    /**
     * Restores the click state, label, white text and background, looking up the same view again
     * for each step.
     */
    override fun onFinished() {
        activity.findViewById<TextView>(R.id.tv_sure).setClickable(true)
        activity.findViewById<TextView>(R.id.tv_sure).setText("重新发送")
        activity.findViewById<TextView>(R.id.tv_sure).setTextColor(activity.getResources().getColor(R.color.white))
        activity.findViewById<TextView>(R.id.tv_sure).setBackgroundResource(R.drawable.cornors_ff412e_solid25)
    }
}

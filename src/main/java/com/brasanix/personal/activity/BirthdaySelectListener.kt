/*
 * Forwards the date chosen in the time picker to the activity's showBirthDayDialog and ignores the
 * view argument.
 */
package com.brasanix.personal.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

internal class BirthdaySelectListener(private val activity: PersonalInfoActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        activity.showBirthDayDialog(date)
    }
}

/*
 * Applies a picked birthday: the date given at construction is formatted, shown, sent through the
 * presenter and marked so the picker is not offered again.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.TextView
import com.brasanix.personal.R
import java.util.Date
import java.util.HashMap

/**
 * 描述：生日选择时间回调
 */
internal class PersonalInfoBirthdayListener(val activity:PersonalInfoActivity,val date:Date) : com.brasanix.personal.callback.DatePickCallback {

    override fun onBirthdaySelected() {
        // pendingValue is set first because both the label and the request map read it.
        activity.pendingValue = activity.dateFormat.format(date)
        activity.findViewById<TextView>(R.id.tv_birthday).text = activity.pendingValue
        val param = HashMap<String, String?>()
        param["birthday"] = activity.pendingValue
        activity.findViewById<TextView>(R.id.tv_birthday_tag).visibility = View.GONE
        activity.birthdayFlag = "1"
        activity.presenter?.loadByParams(param)
    }
}

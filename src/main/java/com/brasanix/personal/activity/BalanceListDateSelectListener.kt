/*
 * Handles a month picked in the balance list's time picker: it stores that month's first and last
 * day, formatted with the activity's dateFormat, as startDate and endDate. It then starts a
 * refresh and shows the picked month's text in tv_date.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fensato.www.utils.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.personal.R
import java.util.Date

class BalanceListDateSelectListener(private val activity: BalanceListActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        activity.startDate = activity.dateFormat.format(DateUtils.getFirstDayDateOfMonth(date))
        activity.endDate = activity.dateFormat.format(DateUtils.getLastDayOfMonth(date))
        // The new range is already stored when the refresh starts.
        activity.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
        activity.findViewById<TextView>(R.id.tv_date).text = DateUtils.getDateText(date)
    }
}

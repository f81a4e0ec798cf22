/*
 * Handles a date picked in the withdraw list's picker. The last day of that month, formatted with
 * the activity's dateFormat, becomes queryYear, and the pick is kept as a Calendar in
 * selectedDate. It then starts a refresh and shows queryYear in tv_date.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fensato.www.utils.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.personal.R
import java.util.Date

class WithdrawDateSelectListener(private val activity: WithdrawListActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        //根据选中时间 获取对应月份  进行查询
        activity.queryYear = activity.dateFormat.format(DateUtils.getLastDayOfMonth(date))
        activity.selectedDate = DateUtils.toCalendar(date)
        activity.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
        activity.findViewById<TextView>(R.id.tv_date).text = activity.queryYear
    }
}
